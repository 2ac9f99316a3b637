/*
 * Turns each ad of a native load into a TTATNativeAd for TTATAdapter and reports the whole list
 * once through NativeAdLoadCallback, or reports a single onLoadFailed on error. The context, the
 * video-interrupt flag and the pause icon settings are captured at construction and reused for
 * every ad of the load.
 */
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

final class NativeAdLoadListenerCopy implements TTAdNative.NativeAdListener {
    final TTATAdapter adapter;
    final NativeAdLoadCallback listener;
    final Context mContext;
    final boolean canInterruptVideoPlay;
    final Bitmap pauseIcon;
    final int pauseIconSize;

    NativeAdLoadListenerCopy(TTATAdapter adapter, NativeAdLoadCallback callback, Context context,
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
            // The network code is kept as text in the error's second field, under the fixed first
            // field "4001"; a null callback drops the error.
            this.listener.onLoadFailed(this.adapter, AdError2.create("4001", String.valueOf(code), message));
        }
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> appAdList) {
        // Every ad shares the same canInterruptVideoPlay, pauseIcon and pauseIconSize. An empty
        // list still produces an onLoaded call with no ads.
        List<NativeAd> proxyList = new ArrayList<NativeAd>();
        for (TTNativeAd ad : appAdList) {
            // unitId is read from the adapter at callback time, and a null list would throw before
            // any callback is sent.
            proxyList.add(new TTATNativeAd(mContext, this.adapter.unitId, ad, this.canInterruptVideoPlay, this.pauseIcon, this.pauseIconSize));
        }
        if (this.listener != null) {
            this.listener.onLoaded(this.adapter, proxyList);
        }
    }
}
