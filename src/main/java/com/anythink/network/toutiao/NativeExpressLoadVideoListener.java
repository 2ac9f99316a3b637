/*
 * Turns an express ad load into TTATNativeExpressAd wrappers built with the final flag set to true
 * and leaves reporting to TTATAdapter.renderExpressAds, which receives the whole batch and the
 * load callback. Only a load error is reported directly from here.
 */
package com.anythink.network.toutiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

import sdk.core.common.error.AdError2;
import sdk.core.nativead.api.base.NativeAdLoadCallback;

final class NativeExpressLoadVideoListener implements TTAdNative.NativeExpressAdListener {
    final TTATAdapter adapter;
    final NativeAdLoadCallback listener;
    final Context context;
    final boolean expressVideo;

    NativeExpressLoadVideoListener(TTATAdapter adapter, NativeAdLoadCallback listener, Context context, boolean expressVideo) {
        this.adapter = adapter;
        this.listener = listener;
        this.context = context;
        this.expressVideo = expressVideo;
    }

    @Override
    public void onError(int code, String message) {
        if (this.listener != null) {
            this.listener.onLoadFailed(this.adapter, AdError2.create("4001", String.valueOf(code), message));
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        List<TTATNativeExpressAd> proxyList = new ArrayList<>();
        for (TTNativeExpressAd ad : list) {
            // Each wrapper gets the expressVideo value from construction and true as its last
            // argument, which is the only difference from NativeExpressLoadListener.
            proxyList.add(new TTATNativeExpressAd(this.context, this.adapter.unitId, ad, this.expressVideo, true));
        }
        // This call is made even when the list is empty, and the callback is passed on unchecked.
        this.adapter.renderExpressAds(proxyList, this.listener);
    }

}
