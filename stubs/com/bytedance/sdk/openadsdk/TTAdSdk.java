// Stand-in for the ad SDK's entry point: init takes the app id (digits only, else init fails); loads need a good init.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public final class TTAdSdk {
    static boolean initialised;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        initialised = config.appId != null && config.appId.matches("\\d+");
        Log.i("TTAdSdk", "init appId=" + config.appId + " appName=" + config.appName + (initialised ? "" : " failed"));
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
