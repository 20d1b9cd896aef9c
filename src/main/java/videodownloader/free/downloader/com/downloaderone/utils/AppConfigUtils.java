/*
 * Supplies the string put in front of preference keys, taken unchanged from AdConfig.getToday.
 */
package videodownloader.free.downloader.com.downloaderone.utils;

import videodownloader.free.downloader.com.downloaderone.model.AdConfig;

public class AppConfigUtils {

    // Placement counters are kept per calendar day, like the ad-click counter.
    public static String getKeyPrefix() {
        return AdConfig.getToday();
    }
}
