/*
 * Checks under Robolectric how AdConfig reads ad unit ids from preferences, caps ad clicks per day
 * and gates each placement type with a per-day call counter. Every preference is reached through
 * PrefUtils on DownloadApp.context, which the runner sets by starting DownloadApp. Counter keys
 * are checked as AdConfig.getToday() plus a fixed suffix. The empty-store assertions rely on each
 * test starting with no stored preferences.
 */
package videodownloader.free.downloader.com.downloaderone.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import videodownloader.free.downloader.com.downloaderone.DownloadApp;
import videodownloader.free.downloader.com.downloaderone.utils.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    private static SharedPreferences prefs() {
        return PrefUtils.getPreferences(DownloadApp.context);
    }

    /**
     * Checks three stages in order: an absent key gives the missing default, an empty string gives
     * the separate empty fallback, and a stored value is returned as is; commit makes each write
     * visible before the next read.
     */
    private static void checkId(Supplier<String> getter, String key, String missing, String empty) {
        assertEquals(key, missing, getter.get());
        prefs().edit().putString(key, "").commit();
        assertEquals(key, empty, getter.get());
        prefs().edit().putString(key, "stored-" + key).commit();
        assertEquals("stored-" + key, getter.get());
    }

    @Test
    public void adIdsComeFromStoredConfig() {
        assertTrue(DownloadApp.context instanceof DownloadApp);
        checkId(AdConfig::getAppId, "a_id", "YOUR_ADMOB_APP_ID", "YOUR_ADMOB_APP_ID");
        checkId(AdConfig::getSplashAdId, "a_kai", "YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_4");
        checkId(AdConfig::getChaAdId, "a_cha", "YOUR_AD_UNIT_ID_5", "YOUR_AD_UNIT_ID_6");
        checkId(AdConfig::getChaExitAdId, "a_cha_eixt", "YOUR_AD_UNIT_ID_7", "YOUR_AD_UNIT_ID_4");
        checkId(AdConfig::getChaVideoPlayAdId, "a_cha_videoplay", "YOUR_AD_UNIT_ID_8", "YOUR_AD_UNIT_ID_9");
        checkId(AdConfig::getChaTipAdId, "a_cha_tip", "YOUR_AD_UNIT_ID_4", "YOUR_AD_UNIT_ID_10");
    }

    @Test
    public void adClicksAreCappedPerDay() {
        for (int i = 0; i < AdConfig.MAX_AD_CLICKS_PER_DAY; i++) {
            assertTrue(AdConfig.canClickAd());
            AdConfig.incrementAdClickCount();
        }
        assertFalse(AdConfig.canClickAd());
        // The literal 5 agrees with the loop only while MAX_AD_CLICKS_PER_DAY is 5.
        assertEquals(5, prefs().getInt(AdConfig.getToday() + "ad_click_count", 0));
    }

    @Test
    public void eachPlacementIsGatedByTodaysCounter() {
        // type, counter key, min, max, interval
        Object[][] placements = {
                {AdConfig.APPEXIT_TYPE, "cha_appexit", 1, 20, 1},
                {AdConfig.LOGO_TYPE, "cha_logo", 2, 20, 3},
                {AdConfig.DOWN_CLICK_TYPE, "cha_downclick", 1, 20, 1},
                {AdConfig.ADD_TASK_TYPE, "cha_addtask", 1, 20, 3},
                {AdConfig.VIDEO_PLAY_TYPE, "cha_videoplayer", 2, 20, 3},
                {AdConfig.FILE_MANAGER_TYPE, "cha_filemanager_back", 2, 20, 3},
        };
        for (Object[] p : placements) {
            int type = (int) p[0], min = (int) p[2], max = (int) p[3], interval = (int) p[4];
            for (int call = 1; call <= max + 1; call++) {
                // Example with min 2, max 20, interval 3: calls 2, 5, 8 and so on up to 20 expect
                // an ad, while call 21 and all the others do not.
                boolean expected = call >= min && call <= max && (call - min) % interval == 0;
                assertEquals(p[1] + " call " + call, expected, AdConfig.shouldShowAd(type));
            }
            // The counter rises on every call, shown or not, so max + 1 calls leave it at 21.
            assertEquals(max + 1, prefs().getInt(AdConfig.getToday() + p[1], 0));
        }
    }

    @Test
    public void typeWithoutBranchIsAlwaysShownAndCountsNothing() {
        assertTrue(AdConfig.shouldShowAd(99));
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void clickCapStopsEveryPlacement() {
        for (int i = 0; i < AdConfig.MAX_AD_CLICKS_PER_DAY; i++) {
            AdConfig.incrementAdClickCount();
        }
        for (int type = 1; type <= 7; type++) {
            assertFalse(AdConfig.shouldShowAd(type));
        }
        // Once the cap is hit, no placement writes its counter, so only the click counter key
        // remains.
        assertEquals(1, prefs().getAll().size());
    }
}
