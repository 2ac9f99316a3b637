/*
 * Receives a classic banner load result for TTATBannerAdapter. A missing ad or a missing banner
 * view is reported as a load failure. Otherwise the view is stored on the adapter, a
 * PreDrawResizeListener is attached to fit it to its parent before each draw, click and show
 * forwarding is wired, and success is reported.
 */
package com.anythink.network.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;

import sdk.core.common.error.AdError2;

final class BannerLoadListener implements TTAdNative.BannerAdListener {
    final TTATBannerAdapter adapter;

    BannerLoadListener(TTATBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        if (this.adapter.loadListener != null) {
            this.adapter.loadListener.onAdLoadFailed(this.adapter, AdError2.create("4001", String.valueOf(code), message));
        }
    }

    @Override
    public void onBannerAdLoad(TTBannerAd ad) {
        if (ad == null) {
            if (this.adapter.loadListener != null) {
                this.adapter.loadListener.onAdLoadFailed(this.adapter, AdError2.create("4001", "", "TTAD is null!"));
            }
            return;
        }
        View bannerView = ad.getBannerView();
        if (bannerView == null) {
            if (this.adapter.loadListener != null) {
                this.adapter.loadListener.onAdLoadFailed(this.adapter, AdError2.create("4001", "", "TTBannerView is null!"));
            }
            return;
        }

        // The view is stored before the resize listener is attached because that listener reads it
        // back from the adapter, not from this method.
        adapter.bannerView = bannerView;

        this.adapter.bannerView.getViewTreeObserver().addOnPreDrawListener(new PreDrawResizeListener(this));
        ad.setBannerInteractionListener(adapter.bannerInteractionListener);

        if (adapter.loadListener != null) {
            adapter.loadListener.onAdLoaded(adapter);
        }
    }
}
