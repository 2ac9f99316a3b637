/*
 * Runs the network SDK initialization with a config built from the app id and context, then posts
 * a completion runnable on the manager's handler. The application context is passed to the SDK,
 * and the app name is the label the package manager reports for this app.
 */
package com.anythink.network.toutiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

final class SdkInitRunnable
implements Runnable {
    final String appId;
    final Context context;
    final int[] directDownloadNetworkType;
    final boolean immediate;
    final TTATInitManager.InitCallback callback;
    final TTATInitManager manager;

    SdkInitRunnable(TTATInitManager manager, Context context, String appId, int[] directDownloadNetworkType, TTATInitManager.InitCallback callback, boolean immediate) {
        this.manager = manager;
        this.context = context;
        this.appId = appId;
        this.directDownloadNetworkType = directDownloadNetworkType;
        this.callback = callback;
        this.immediate = immediate;
    }

    @Override
    public final void run() {
        // After the init call returns, completion is posted with a delay of 0 ms when immediate is
        // true and 1000 ms otherwise.
        TTAdSdk.init(this.context.getApplicationContext(), new TTAdConfig.Builder().appId(this.appId).useTextureView(true).appName(this.context.getPackageManager().getApplicationLabel(this.context.getApplicationInfo()).toString()).titleBarTheme(1).allowShowPageWhenScreenLock(true).directDownloadNetworkType(this.directDownloadNetworkType).supportMultiProcess(false).build());
        // Report completion right away or after a one second delay
        this.manager.handler.postDelayed(new SdkInitDoneRunnable(this), this.immediate ? 0L : 1000L);
    }
}
