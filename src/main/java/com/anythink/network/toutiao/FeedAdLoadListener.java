package com.anythink.network.toutiao;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

import sdk.core.common.error.AdError2;
import sdk.core.nativead.api.base.NativeAd;
import sdk.core.nativead.api.base.NativeAdLoadCallback;

/**
 * Wraps loaded feed ads as TTATNativeAd and reports them all in a single onLoaded call. flag,
 * image and slotIndex are passed unchanged to every wrapper.
 */
final class FeedAdLoadListener implements TTAdNative.FeedAdListener {
    final TTATAdapter adapter;
    final NativeAdLoadCallback listener;
    final Context mContext;
    final boolean flag;
    final Bitmap image;
    final int slotIndex;

    FeedAdLoadListener(TTATAdapter adapter, NativeAdLoadCallback callback, Context context,
                       boolean flag, Bitmap image, int slotIndex) {
        this.adapter = adapter;
        this.listener = callback;
        mContext = context;
        this.flag = flag;
        this.image = image;
        this.slotIndex = slotIndex;
    }

    @Override
    public void onError(int code, String message) {
        if (this.listener != null) {
            // The network's numeric code is sent as a string in the second field.
            this.listener.onLoadFailed(this.adapter, AdError2.create("4001", String.valueOf(code), message));
        }
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        // SDK order is kept. An empty list is still reported through onLoaded, as a load with no
        // ads.
        List<NativeAd> proxyList = new ArrayList<NativeAd>();
        for (TTFeedAd ad : list) {
            proxyList.add(new TTATNativeAd(mContext, adapter.unitId, ad, this.flag, this.image, this.slotIndex));
        }
        if (this.listener != null) {
            this.listener.onLoaded(this.adapter, proxyList);
        }
    }
}
