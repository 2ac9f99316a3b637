package com.anythink.network.toutiao;

/**
 * The reward a rewarded-video request names, from the extras reward_name and reward_amount.
 */
final class TTRewardedVideoSetting {
    final String rewardName;
    final int rewardAmount;

    TTRewardedVideoSetting(String rewardName, int rewardAmount) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }
}
