package com.anythink.network.toutiao;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

import sdk.core.common.error.AdError2;
import sdk.core.nativead.api.base.NativeAd;
import sdk.core.nativead.api.base.NativeAdLoadCallback;

/**
 * Wraps each loaded native ad as TTATNativeAd with the same flag, image and slotIndex, then
 * reports the list in one onLoaded call.
 */
final class NativeAdLoadListener implements TTAdNative.NativeAdListener {
    final TTATAdapter adapter;
    final NativeAdLoadCallback listener;
    final Context context;
    final boolean flag;
    final Bitmap image;
    final int slotIndex;

    NativeAdLoadListener(TTATAdapter adapter, NativeAdLoadCallback listener, Context context,
                         boolean flag, Bitmap image, int slotIndex) {
        this.adapter = adapter;
        this.listener = listener;
        this.context = context;
        this.flag = flag;
        this.image = image;
        this.slotIndex = slotIndex;
    }

    @Override
    public void onError(int code, String message) {
        if (this.listener != null) {
            this.listener.onLoadFailed(this.adapter, AdError2.create("4001", String.valueOf(code), message));
        }
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> appAdList) {
        // Order is kept. An empty SDK list is reported as loaded with no ads, not as a failure.
        List<NativeAd> proxyList = new ArrayList<NativeAd>();
        for (TTNativeAd ad : appAdList) {
            proxyList.add(new TTATNativeAd(this.context, this.adapter.unitId, ad, this.flag, this.image, this.slotIndex));
        }
        if (this.listener != null) {
            this.listener.onLoaded(this.adapter, proxyList);
        }
    }
}
