package com.anythink.network.toutiao;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

import sdk.core.common.error.AdError2;
import sdk.core.nativead.api.base.NativeAd;
import sdk.core.nativead.api.base.NativeAdLoadCallback;

/**
 * Draw-feed variant of the feed listener: same wrapping, same single onLoaded report, and the same
 * empty-list behaviour.
 */
final class DrawFeedAdLoadListener implements TTAdNative.DrawFeedAdListener {
    final TTATAdapter adapter;
    final NativeAdLoadCallback listener;
    final Context mContext;
    final boolean flag;
    final Bitmap image;
    final int slotIndex;

    DrawFeedAdLoadListener(TTATAdapter adapter, NativeAdLoadCallback callback, Context context,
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
            this.listener.onLoadFailed(this.adapter, AdError2.create("4001", String.valueOf(code), message));
        }
    }

    @Override
    public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
        List<NativeAd> proxyList = new ArrayList<NativeAd>();
        // The loop variable is typed as TTFeedAd. Draw ads therefore go through the same
        // TTATNativeAd constructor as plain feed ads, with identical flag, image and slotIndex.
        for (TTFeedAd ad : list) {
            proxyList.add(new TTATNativeAd(mContext, this.adapter.unitId, ad, this.flag, this.image, this.slotIndex));
        }
        if (this.listener != null) {
            this.listener.onLoaded(this.adapter, proxyList);
        }
    }
}
