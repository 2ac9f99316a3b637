/*
 * Tracks a full-screen video load in two steps. When the ad arrives it is stored on the adapter
 * and reported as loaded. Only when its video is cached is it reported ready and registered with
 * the init manager under the unit id. SDK errors become load failures.
 */
package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import sdk.core.common.api.AdErrorFactory;

final class InterstitialFullScreenLoadListener
implements TTAdNative.FullScreenVideoAdListener {
    final TTATInterstitialAdapter adapter;

    InterstitialFullScreenLoadListener(TTATInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onError(int code, String message) {
        if (this.adapter.loadListener != null) {
            this.adapter.loadListener.onAdLoadFailed(this.adapter, AdErrorFactory.create("4001", String.valueOf(code), message));
        }
    }

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        this.adapter.fullScreenAd = ad;
        if (this.adapter.loadListener != null) {
            this.adapter.loadListener.onAdLoaded(this.adapter);
        }
    }

    @Override
    public final void onFullScreenVideoCached() {
        if (this.adapter.loadListener != null) {
            this.adapter.loadListener.onAdReady(this.adapter);
        }
        try {
            // Uses the ad stored by the load step; exceptions are swallowed after the ready report
            // has already gone out.
            TTATInitManager.getInstance().addAd(this.adapter.getTrackingInfo().getUnitId(), this.adapter.fullScreenAd);
        }
        catch (Exception exception) {}
    }
}
