/*
 * Reads and writes int values in the private SharedPreferences file named after the package,
 * looking the file up again from the given Context on every call.
 */
package videodownloader.free.downloader.com.downloaderone.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply changes the in-memory values at once and writes them to disk in the background.
        getPreferences(context).edit().putInt(key, value).apply();
    }
}
