/*
 * Writes debug and error lines to the Android log; a null message is logged as "null".
 */
package com.telrinix.jiancai.utils;

import android.util.Log;

public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
