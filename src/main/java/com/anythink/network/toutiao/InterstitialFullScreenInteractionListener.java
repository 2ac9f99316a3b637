/*
 * Relays full-screen video events to the adapter's interaction listener. Show also counts as video
 * start, and a video bar click counts as an ad click. Close reports the ad closed and removes it
 * from the init manager. Skipping a video reports nothing.
 */
package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

final class InterstitialFullScreenInteractionListener
implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    final TTATInterstitialAdapter adapter;

    InterstitialFullScreenInteractionListener(TTATInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdClose() {
        if (this.adapter.interactionListener != null) {
            this.adapter.interactionListener.onAdClosed(this.adapter);
        }
        try {
            // Drops the entry that the cached step stored under the unit id; an exception from the
            // lookup is swallowed so close still finishes.
            TTATInitManager.getInstance().removeAd(this.adapter.getTrackingInfo().getUnitId());
        }
        catch (Exception exception) {}
    }

    @Override
    public final void onAdShow() {
        if (this.adapter.interactionListener != null) {
            this.adapter.interactionListener.onAdShown(this.adapter);
            this.adapter.interactionListener.onVideoStart(this.adapter);
        }
    }

    @Override
    public final void onAdVideoBarClick() {
        if (this.adapter.interactionListener != null) {
            this.adapter.interactionListener.onAdClicked(this.adapter);
        }
    }

    @Override
    public final void onSkippedVideo() {
    }

    @Override
    public final void onVideoComplete() {
        if (this.adapter.interactionListener != null) {
            this.adapter.interactionListener.onVideoComplete(this.adapter);
        }
    }
}
