/*
 * Logs a debug line under one fixed tag, appending any extra values in array form.
 */
package com.app.log;

import android.util.Log;

import java.util.Arrays;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void log(String msg, Object... values) {
        Log.d(TAG, values.length == 0 ? msg : msg + Arrays.toString(values));
    }
}
