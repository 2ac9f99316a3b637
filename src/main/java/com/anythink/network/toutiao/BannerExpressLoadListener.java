/*
 * Handles the result of an express banner request for TTATBannerAdapter. It keeps only the first
 * ad, sets its carousel interval and interaction listener, starts rendering, and binds the ad to
 * the adapter's context when that context is an Activity. Load errors and empty results are
 * reported through the adapter's loadListener, if one is set.
 */
package com.anythink.network.toutiao;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import sdk.core.common.error.AdError2;

final class BannerExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    final TTATBannerAdapter adapter;

    BannerExpressLoadListener(TTATBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        if (this.adapter.loadListener != null) {
            // The network's numeric code is kept as text in the error's second field, under the
            // fixed first field "4001".
            this.adapter.loadListener.onAdLoadFailed(this.adapter, AdError2.create("4001", String.valueOf(code), message));
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads != null && ads.size() > 0) {
            this.adapter.expressAd = ads.get(0);
            // Any interval that is not positive, for example -1, is passed to the ad as 0.
            if (this.adapter.slideIntervalTime > 0) {
                this.adapter.expressAd.setSlideIntervalTime(this.adapter.slideIntervalTime);
            } else {
                this.adapter.expressAd.setSlideIntervalTime(0);
            }
            this.adapter.expressAd.setExpressInteractionListener(this.adapter.expressInteractionListener);
            this.adapter.expressAd.render();
            // With a context that is not an Activity, the ad is rendered but never bound, and no
            // load callback is sent from here.
            if (this.adapter.context instanceof Activity) {
                this.adapter.bindExpressAd((Activity) this.adapter.context, this.adapter.expressAd);
            }
        } else {
            if (this.adapter.loadListener != null) {
                this.adapter.loadListener.onAdLoadFailed(adapter, AdError2.create("4001", "", "Return Ad list is empty."));
            }
        }
    }
}
