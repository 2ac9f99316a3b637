/*
 * Converts a draw-feed load result into TTATNativeAd wrappers for TTATAdapter and hands the whole
 * list to the NativeAdLoadCallback in one onLoaded call. A load error becomes a single
 * onLoadFailed. The video-interrupt flag and the pause icon settings given at construction are
 * copied into each wrapper.
 */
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

final class DrawFeedAdLoadListener implements TTAdNative.DrawFeedAdListener {
    final TTATAdapter adapter;
    final NativeAdLoadCallback listener;
    final Context mContext;
    /**
     * These settings are fixed at construction and shared by every ad from this one load;
     * pauseIconSize is passed on as given, with no range check.
     */
    final boolean canInterruptVideoPlay;
    final Bitmap pauseIcon;
    final int pauseIconSize;

    DrawFeedAdLoadListener(TTATAdapter adapter, NativeAdLoadCallback callback, Context context,
                           boolean canInterruptVideoPlay, Bitmap pauseIcon, int pauseIconSize) {
        this.adapter = adapter;
        this.listener = callback;
        mContext = context;
        this.canInterruptVideoPlay = canInterruptVideoPlay;
        this.pauseIcon = pauseIcon;
        this.pauseIconSize = pauseIconSize;
    }

    @Override
    public void onError(int code, String message) {
        if (this.listener != null) {
            this.listener.onLoadFailed(this.adapter, AdError2.create("4001", String.valueOf(code), message));
        }
    }

    @Override
    public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
        // An empty list still yields an onLoaded call with zero ads rather than a failure, and a
        // null list would throw a NullPointerException in the loop.
        List<NativeAd> proxyList = new ArrayList<NativeAd>();
        // The loop variable is typed as TTFeedAd. Draw ads therefore go through the same
        // TTATNativeAd constructor as plain feed ads, with identical canInterruptVideoPlay,
        // pauseIcon and pauseIconSize.
        for (TTFeedAd ad : list) {
            proxyList.add(new TTATNativeAd(mContext, this.adapter.unitId, ad, this.canInterruptVideoPlay, this.pauseIcon, this.pauseIconSize));
        }
        if (this.listener != null) {
            this.listener.onLoaded(this.adapter, proxyList);
        }
    }
}
