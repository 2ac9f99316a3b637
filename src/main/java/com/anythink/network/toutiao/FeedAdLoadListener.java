/*
 * Bridges the network's feed-ad callback to NativeAdLoadCallback for TTATAdapter. A load error
 * becomes onLoadFailed, with the network code carried as text, and a successful list is converted
 * in order and reported once. When the callback is null nothing is sent, but the wrappers are
 * still built.
 */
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
 * Wraps loaded feed ads as TTATNativeAd and reports them all in a single onLoaded call.
 * canInterruptVideoPlay, pauseIcon and pauseIconSize are passed unchanged to every wrapper.
 */
final class FeedAdLoadListener implements TTAdNative.FeedAdListener {
    final TTATAdapter adapter;
    final NativeAdLoadCallback listener;
    final Context mContext;
    final boolean canInterruptVideoPlay;
    final Bitmap pauseIcon;
    final int pauseIconSize;

    FeedAdLoadListener(TTATAdapter adapter, NativeAdLoadCallback callback, Context context,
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
    public void onFeedAdLoad(List<TTFeedAd> list) {
        List<NativeAd> proxyList = new ArrayList<NativeAd>();
        // The wrappers keep the order of the network's list. An empty list gives onLoaded with no
        // ads, and a null list would throw a NullPointerException here.
        for (TTFeedAd ad : list) {
            // unitId is read from the adapter when the results arrive, so the adapter's value at
            // that moment is used.
            proxyList.add(new TTATNativeAd(mContext, adapter.unitId, ad, this.canInterruptVideoPlay, this.pauseIcon, this.pauseIconSize));
        }
        if (this.listener != null) {
            this.listener.onLoaded(this.adapter, proxyList);
        }
    }
}
