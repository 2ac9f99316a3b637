// Stand-in for the ad SDK's rewarded video ad: a completed video earns the slot's reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd extends VideoAd {
    private final AdSlot slot;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        play(activity);
    }

    /**
     * Here the reward is always reported as verified, but the SDK's verdict can be false.
     */
    @Override
    void completed() {
        super.completed();
        ((RewardAdInteractionListener) listener).onRewardVerify(true, slot.rewardAmount, slot.rewardName);
    }

    @Override
    void failed() {
        ((RewardAdInteractionListener) listener).onVideoError();
    }

    public interface RewardAdInteractionListener extends TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
    }
}
