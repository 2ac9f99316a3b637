/*
 * Handles an interaction interstitial load: the ad is stored on the adapter before ready is
 * reported, and SDK errors become load failures that carry the SDK code as text. Unlike the other
 * interstitial loaders, it registers nothing with the init manager.
 */
package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

import sdk.core.common.api.AdErrorFactory;

final class InterstitialInteractionAdLoadListener
implements TTAdNative.InteractionAdListener {
    final TTATInterstitialAdapter adapter;

    InterstitialInteractionAdLoadListener(TTATInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onError(int code, String message) {
        if (this.adapter.loadListener != null) {
            this.adapter.loadListener.onAdLoadFailed(this.adapter, AdErrorFactory.create("4001", String.valueOf(code), message));
        }
    }

    @Override
    public final void onInteractionAdLoad(TTInteractionAd ad) {
        this.adapter.interactionAd = ad;
        if (this.adapter.loadListener != null) {
            this.adapter.loadListener.onAdReady(this.adapter);
        }
    }
}
