/*
 * Relays express interstitial events to the adapter's interaction listener and releases the ad on
 * dismiss. The render callbacks are left empty because the express load listener already reports
 * readiness.
 */
package com.anythink.network.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

final class InterstitialExpressInteractionListener
implements TTNativeExpressAd.AdInteractionListener {
    final TTATInterstitialAdapter adapter;

    InterstitialExpressInteractionListener(TTATInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdClicked(View view, int type) {
        if (this.adapter.interactionListener != null) {
            this.adapter.interactionListener.onAdClicked(this.adapter);
        }
    }

    @Override
    public final void onAdDismiss() {
        // Close is reported first, then the ad is destroyed and its entry under the unit id is
        // dropped from the init manager, which undoes the add made at load.
        if (this.adapter.interactionListener != null) {
            this.adapter.interactionListener.onAdClosed(this.adapter);
        }
        if (this.adapter.expressAd != null) {
            this.adapter.expressAd.destroy();
        }
        // Any exception from the tracking-info lookup or the removal is swallowed, so dismissal
        // always finishes.
        try {
            TTATInitManager.getInstance().removeAd(this.adapter.getTrackingInfo().getUnitId());
        }
        catch (Exception exception) {}
    }

    @Override
    public final void onAdShow(View view, int type) {
        if (this.adapter.interactionListener != null) {
            this.adapter.interactionListener.onAdShown(this.adapter);
        }
    }

    @Override
    public final void onRenderFail(View view, String msg, int code) {
    }

    @Override
    public final void onRenderSuccess(View view, float width, float height) {
    }
}
