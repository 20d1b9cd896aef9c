/*
 * Holds ad settings as mutable static fields and decides whether an ad may be shown. The ad-unit
 * getters read IDs from the app's shared preferences through PrefUtils and fall back to literals
 * when a value is missing or empty. shouldShowAd first checks the per-day click counter that
 * incrementAdClickCount writes and canClickAd reads. It then maps a type code to a preference key
 * and its min, max and interval, and checkDayLimit bumps and tests that stored counter. Every read
 * and write goes through DownloadApp.context.
 */
package videodownloader.free.downloader.com.downloaderone.model;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.app.log.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import videodownloader.free.downloader.com.downloaderone.DownloadApp;
import videodownloader.free.downloader.com.downloaderone.utils.PrefUtils;
import videodownloader.free.downloader.com.downloaderone.utils.AppConfigUtils;

public class AdConfig {

    public static String PARSE_TOKEN = "MSlicyaHR0cHM6Ly92aW1lby5jb20vM!?TE4MzMwNjg0";
    public static int APPEXIT_MAX_DAYS = 20;
    public static int ADD_TASK_MAX_DAYS = 20;
    public static int FILE_MANAGER_MAX_DAYS = 20;

    public static int APPEXIT_INTERVAL = 1;
    public static String ACCESS_TOKEN = "66mmcae1ff6c4ef392bb!?b56a!?338ee1cee65e27";
    public static int FILE_MANAGER_MIN_DAYS = 2;
    public static int LOGO_MIN_DAYS = 2;
    /**
     * The type codes APPEXIT_TYPE through FILE_MANAGER_TYPE (1 to 6) are compared in order by
     * shouldShowAd, so two types sharing a value would leave the later branch unreachable.
     */
    public static int DOWN_CLICK_TYPE = 3;
    public static int VIDEO_PLAYER_MIN_DAYS = 2;
    public static int SPARE_DAYS_4 = 4;
    public static int SPARE_DAYS_1 = 1;
    public static int DOWN_CLICK_MIN_DAYS = 1;

    public static int SPARE_DAYS_3B = 3;
    public static String AD_CLICK_KEY_ID = "YOUR_AD_UNIT_ID_1";
    public static int MAX_AD_CLICKS_PER_DAY = 5;

    public static int SPARE_DAYS_1B = 1;
    public static int VIDEO_PLAY_TYPE = 5;
    public static int FILE_MANAGER_TYPE = 6;
    public static int SPARE_DAYS_1C = 1;

    public static int VIDEO_PLAYER_INTERVAL = 3;
    public static int APPEXIT_TYPE = 1;
    public static String BANNER_AD_ID = "YOUR_AD_UNIT_ID_2";
    public static int ADD_TASK_TYPE = 4;
    public static int SPARE_1D = 1;

    public static int DOWN_CLICK_MAX_DAYS = 20;
    public static String PARSE_URL = "www.parse-host.example/parse";
    public static int SPARE_1E = 1;
    public static int SPARE_1F = 1;
    public static String INTERSTITIAL_AD_ID = "YOUR_AD_UNIT_ID_3";
    public static int LOGO_TYPE = 2;
    public static int FILE_MANAGER_INTERVAL = 3;
    public static int LOGO_INTERVAL = 3;
    public static int SPARE_1G = 1;
    public static int ADD_TASK_INTERVAL = 3;
    public static int DOWN_CLICK_INTERVAL = 1;
    public static int SPARE_1H = 1;
    public static int SPARE_1I = 1;

    public static int ADD_TASK_MIN_DAYS =1;
    public static int APPEXIT_MIN_DAYS = 1;

    public static long START_TIMESTAMP = 1543078888000L;
    public static int SPARE_INT;
    public static int VIDEO_PLAYER_MAX_DAYS = 20;
    public static int LOGO_MAX_DAYS = 20;

    public static String getAppId(){
        SharedPreferences preferences = PrefUtils.getPreferences(DownloadApp.context);
        // The default argument applies only when the key is absent; a stored empty string is
        // caught by the check below and replaced.
        String id=  preferences.getString("a_id", "YOUR_ADMOB_APP_ID");
        if(TextUtils.isEmpty(id)){
            id= "YOUR_ADMOB_APP_ID";
        }
        return id;
    }

    public static String getSplashAdId(){
        SharedPreferences preferences = PrefUtils.getPreferences(DownloadApp.context);
        // The missing-key default and the empty-value fallback are different literals here and in
        // several getters below, so the ID returned depends on whether the key exists at all.
        String id=  preferences.getString("a_kai", "YOUR_AD_UNIT_ID_1");
        if(TextUtils.isEmpty(id)){
            id= "YOUR_AD_UNIT_ID_4";
        }
        return id;
    }

    public static String getChaAdId(){
        SharedPreferences preferences = PrefUtils.getPreferences(DownloadApp.context);
        String id=  preferences.getString("a_cha", "YOUR_AD_UNIT_ID_5");
        if(TextUtils.isEmpty(id)){
            id="YOUR_AD_UNIT_ID_6";
        }
        return id;
    }

    public static String getChaExitAdId(){
        SharedPreferences preferences = PrefUtils.getPreferences(DownloadApp.context);
        String id=  preferences.getString("a_cha_eixt", "YOUR_AD_UNIT_ID_7");
        if(TextUtils.isEmpty(id)){
            id="YOUR_AD_UNIT_ID_4";
        }
        return id;
    }

    public static String getChaVideoPlayAdId(){
        SharedPreferences preferences = PrefUtils.getPreferences(DownloadApp.context);
        String id=  preferences.getString("a_cha_videoplay", "YOUR_AD_UNIT_ID_8");
        if(TextUtils.isEmpty(id)){
            id= "YOUR_AD_UNIT_ID_9";
        }
        return id;
    }

    public static String getChaTipAdId(){
        SharedPreferences preferences = PrefUtils.getPreferences(DownloadApp.context);
        String id=  preferences.getString("a_cha_tip", "YOUR_AD_UNIT_ID_4");
        if(TextUtils.isEmpty(id)){
            id= "YOUR_AD_UNIT_ID_10";
        }
        return id;
    }

    // Counts today's ad clicks and exits the app once the daily limit has been reached
    public static void incrementAdClickCount() {
        // The key embeds the date from getToday, so each calendar day starts counting from 0 with
        // no reset step.
        int count = PrefUtils.getInt(DownloadApp.context, getToday() + "ad_click_count", 0);
        PrefUtils.putInt(DownloadApp.context, getToday() + "ad_click_count", count + 1);
        // The test uses the value read before the increment. With a limit of 5, the call that
        // finds 5 already stored writes 6 and then exits, so the first five calls return normally.
        if (count >= MAX_AD_CLICKS_PER_DAY) {
            System.exit(1);
        }
    }

    public static boolean canClickAd() {
        // Returns false once today's stored count reaches MAX_AD_CLICKS_PER_DAY, for example after
        // five increments with the default limit of 5.
        return PrefUtils.getInt(DownloadApp.context, getToday() + "ad_click_count", 0) < MAX_AD_CLICKS_PER_DAY;
    }

    public static String getToday() {
        // SimpleDateFormat uses the device's default time zone, so the day boundary for the click
        // counter follows local time.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }


    public static boolean shouldShowAd(int type){

        // The daily click cap gates every type, including unknown codes, before any per-type
        // counter is touched, so a blocked call leaves those counters unchanged.
        if(!canClickAd()){
            return false;
        }

        if(type==APPEXIT_TYPE){
            return checkDayLimit(AppConfigUtils.getKeyPrefix()+"cha_appexit",APPEXIT_MIN_DAYS,APPEXIT_MAX_DAYS,APPEXIT_INTERVAL);
        }

        if(type==LOGO_TYPE){
            return checkDayLimit(AppConfigUtils.getKeyPrefix()+"cha_logo",LOGO_MIN_DAYS,LOGO_MAX_DAYS,LOGO_INTERVAL);
        }

        if(type==DOWN_CLICK_TYPE){
            return checkDayLimit(AppConfigUtils.getKeyPrefix()+"cha_downclick",DOWN_CLICK_MIN_DAYS,DOWN_CLICK_MAX_DAYS,DOWN_CLICK_INTERVAL);
        }

        if(type==ADD_TASK_TYPE){
            return checkDayLimit(AppConfigUtils.getKeyPrefix()+"cha_addtask",ADD_TASK_MIN_DAYS,ADD_TASK_MAX_DAYS,ADD_TASK_INTERVAL);
        }

        if(type==VIDEO_PLAY_TYPE){
            return checkDayLimit(AppConfigUtils.getKeyPrefix()+"cha_videoplayer",VIDEO_PLAYER_MIN_DAYS,VIDEO_PLAYER_MAX_DAYS,VIDEO_PLAYER_INTERVAL);
        }

        if(type==FILE_MANAGER_TYPE){
            return checkDayLimit(AppConfigUtils.getKeyPrefix()+"cha_filemanager_back",FILE_MANAGER_MIN_DAYS,FILE_MANAGER_MAX_DAYS,FILE_MANAGER_INTERVAL);
        }
        // A type code not matched above is allowed without reading or writing any counter.
        return true;
    }

    // Increments the stored counter for the key; allowed from the min count up to the max, every interval-th time
    private static boolean checkDayLimit(String key,int min,int max,int interval){
        // The key holds no date, so this counts every call for the type across days. It is written
        // back even when the result is false, so each call advances it.
        int dayCount = PrefUtils.getInt(DownloadApp.context, key, 0);
        dayCount=dayCount+1;
        LogUtils.log(key+"dayCount = ",dayCount);
        PrefUtils.putInt(DownloadApp.context, key, dayCount);
        if(dayCount>max){
            LogUtils.log(key+"dayCount not allow 1 ");
            return false;
        }else if(dayCount<min){
            LogUtils.log(key+"dayCount  allow < ");
            return false;
        }else if(dayCount==min){
            //目标日期
            LogUtils.log(key+"dayCount  allow s ");
            return true;
        }else{
            // Example with the LOGO settings (min 2, max 20, interval 3): call 1 is false, call 2
            // is true, calls 3 and 4 are false, call 5 is true, then 8, 11, 14, 17 and 20 are
            // true, and from 21 on every call is false. With the DOWN_CLICK settings (min 1,
            // interval 1), each of calls 1 to 20 is true. interval must be positive, since 0
            // throws ArithmeticException once the count passes min.
            if((dayCount-min)%interval!=0){
                LogUtils.log(key+"dayCount not allow 2 ");
                return false;
            }else{
                return true;
            }
        }
    }

}
