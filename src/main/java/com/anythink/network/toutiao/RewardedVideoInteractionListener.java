/*
 * Translates rewarded-video playback events into calls on the adapter's videoListener, skipping
 * each call while that listener is null. On close it also tells TTATInitManager that the unit's ad
 * was closed. The reward is granted on video completion rather than on reward verification, and
 * skip events are ignored.
 */
package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import sdk.core.common.error.AdError2;

final class RewardedVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    final TTATRewardedVideoAdapter adapter;

    RewardedVideoInteractionListener(TTATRewardedVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClose() {
        if (this.adapter.videoListener != null) {
            this.adapter.videoListener.onAdClosed(this.adapter);
        }
        // This runs after the close callback, and any exception from reading the unit id or
        // notifying the manager is swallowed, so closing itself never throws.
        try {
            TTATInitManager.getInstance().onAdClosed(this.adapter.getTrackingInfo().getUnitId());
        } catch (Exception e) {
        }
    }

    @Override
    public void onAdShow() {
        if (this.adapter.videoListener != null) {
            this.adapter.videoListener.onAdShown(this.adapter);
        }
    }

    @Override
    public void onAdVideoBarClick() {
        if (this.adapter.videoListener != null) {
            this.adapter.videoListener.onAdClicked(this.adapter);
        }
    }

    @Override
    public void onVideoComplete() {
        // Completion sends play-end and then reward, in that order, and checks the listener
        // separately for each.
        if (this.adapter.videoListener != null) {
            this.adapter.videoListener.onVideoPlayEnd(this.adapter);
        }

        if (this.adapter.videoListener != null) {
            this.adapter.videoListener.onReward(this.adapter);
        }
    }

    @Override
    public void onVideoError() {
        if (this.adapter.videoListener != null) {
            this.adapter.videoListener.onVideoPlayFailed(this.adapter, AdError2.create("4006", "", "Callback VideoError"));
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
    }

    @Override
    public void onSkippedVideo() {
    }
}
