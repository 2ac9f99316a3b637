/*
 * Relays the three interaction interstitial events (click, dismiss and show) to the adapter's
 * interaction listener as click, close and shown, skipping each when the listener is null. Unlike
 * the express listener, dismiss neither destroys the ad nor touches the init manager.
 */
package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.TTInteractionAd;

final class InterstitialInteractionListener
implements TTInteractionAd.AdInteractionListener {
    final TTATInterstitialAdapter adapter;

    InterstitialInteractionListener(TTATInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdClicked() {
        if (this.adapter.interactionListener != null) {
            this.adapter.interactionListener.onAdClicked(this.adapter);
        }
    }

    @Override
    public final void onAdDismiss() {
        if (this.adapter.interactionListener != null) {
            this.adapter.interactionListener.onAdClosed(this.adapter);
        }
    }

    @Override
    public final void onAdShow() {
        if (this.adapter.interactionListener != null) {
            this.adapter.interactionListener.onAdShown(this.adapter);
        }
    }
}
