/*
 * Adapts the network's TTNativeAd callback to NativeAdLoadCallback for TTATAdapter. A failure
 * becomes one onLoadFailed with its code and message kept, and a loaded list is converted in order
 * into wrappers before being reported. The callback may be null, in which case the results are
 * dropped after conversion.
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

/**
 * Wraps each loaded native ad as TTATNativeAd with the same canInterruptVideoPlay, pauseIcon and
 * pauseIconSize, then reports the list in one onLoaded call.
 */
final class NativeAdLoadListener implements TTAdNative.NativeAdListener {
    final TTATAdapter adapter;
    final NativeAdLoadCallback listener;
    final Context context;
    final boolean canInterruptVideoPlay;
    final Bitmap pauseIcon;
    final int pauseIconSize;

    NativeAdLoadListener(TTATAdapter adapter, NativeAdLoadCallback listener, Context context,
                         boolean canInterruptVideoPlay, Bitmap pauseIcon, int pauseIconSize) {
        this.adapter = adapter;
        this.listener = listener;
        this.context = context;
        this.canInterruptVideoPlay = canInterruptVideoPlay;
        this.pauseIcon = pauseIcon;
        this.pauseIconSize = pauseIconSize;
    }

    @Override
    public void onError(int code, String message) {
        // The numeric code becomes the second field as text, so a code of 123 becomes "123", under
        // the fixed first field "4001".
        if (this.listener != null) {
            this.listener.onLoadFailed(this.adapter, AdError2.create("4001", String.valueOf(code), message));
        }
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> appAdList) {
        List<NativeAd> proxyList = new ArrayList<NativeAd>();
        // A null list throws here, and an empty one reports onLoaded with zero ads instead of a
        // failure.
        for (TTNativeAd ad : appAdList) {
            proxyList.add(new TTATNativeAd(this.context, this.adapter.unitId, ad, this.canInterruptVideoPlay, this.pauseIcon, this.pauseIconSize));
        }
        if (this.listener != null) {
            this.listener.onLoaded(this.adapter, proxyList);
        }
    }
}
