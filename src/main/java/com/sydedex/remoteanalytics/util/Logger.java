/*
 * Thin wrapper over android.util.Log under one tag. Error messages always print, while verbose,
 * debug, info and warning messages and the thread-name trace print only when the shared isDebug
 * flag is true.
 */
package com.sydedex.remoteanalytics.util;

import android.util.Log;

public class Logger {

    public static final String TAG = "hippo_sdk";

    /**
     * HippoRemoteConfigManager.openDebugLog sets this to true, which affects every caller in the
     * process.
     */
    public static boolean isDebug = false;

    public static void v(String msg) {
        if (isDebug) Log.v(TAG, msg);
    }

    public static void d(String msg) {
        if (isDebug) Log.d(TAG, msg);
    }

    public static void e(String msg) {
            Log.e(TAG, msg);
    }

    public static void i(String msg) {
        if (isDebug) Log.i(TAG, msg);
    }

    public static void w(String msg) {
        if (isDebug) Log.w(TAG, msg);
    }

    public static void currentThread(){

        if (isDebug){
            Log.d(TAG,"The current thread is " +Thread.currentThread().getName());
        }
    }
}
