/*
 * A Runnable that builds the AdSlot from the prepared builder only when it runs and then starts
 * the splash load, with a SplashLoadListener that reads the adapter and container back from this
 * task.
 */
package com.anythink.network.toutiao;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

final class SplashLoadTask implements Runnable {
    final TTATSplashAdapter adapter;
    final AdSlot.Builder builder;
    final TTAdNative ttAdNative;
    final ViewGroup container;

    SplashLoadTask(TTATSplashAdapter adapter, AdSlot.Builder builder, TTAdNative ttAdNative, ViewGroup container) {
        this.adapter = adapter;
        this.builder = builder;
        this.ttAdNative = ttAdNative;
        this.container = container;
    }

    @Override
    public void run() {
        // Building at run time means the slot reflects the builder's state when the task executes,
        // not when it was created.
        AdSlot adSlot = builder.build();
        ttAdNative.loadSplashAd(adSlot, new SplashLoadListener(this));
    }
}
