/*
 * Writes a debug-level log line under the fixed tag LogUtil.
 */
package com.app.core.util;

import android.util.Log;

public class LogUtil {

    public static void log(String message) {
        Log.d("LogUtil", message);
    }
}
