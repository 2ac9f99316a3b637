/*
 * Wraps each express ad from a load as a TTATNativeExpressAd and passes the batch, together with
 * the load callback, to TTATAdapter.renderExpressAds, so success is decided after rendering and
 * not here. A load error goes straight to onLoadFailed.
 */
package com.anythink.network.toutiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

import sdk.core.common.error.AdError2;
import sdk.core.nativead.api.base.NativeAdLoadCallback;

final class NativeExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    final TTATAdapter adapter;
    final NativeAdLoadCallback listener;
    final Context context;
    final boolean expressVideo;

    NativeExpressLoadListener(TTATAdapter adapter, NativeAdLoadCallback listener, Context context, boolean expressVideo) {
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
            // The last constructor argument is false here; NativeExpressLoadVideoListener passes
            // true and otherwise matches this listener.
            proxyList.add(new TTATNativeExpressAd(this.context, this.adapter.unitId, ad, this.expressVideo, false));
        }

        // This call is made even for an empty list, and the callback is passed through without a
        // null check.
        this.adapter.renderExpressAds(proxyList, this.listener);
    }
}
