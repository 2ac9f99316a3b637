// Stand-in for the ad-mediation host's rewarded video event listener.
package sdk.core.rewardvideo.unit.api;

import sdk.core.common.base.BaseAdapter;

public interface RewardedVideoEventCallback {
    void onRewardedVideoAdPlayStart(BaseAdapter adapter);

    void onRewardedVideoAdPlayEnd(BaseAdapter adapter);

    void onReward(BaseAdapter adapter);

    void onRewardedVideoAdClicked(BaseAdapter adapter);

    void onRewardedVideoAdClosed(BaseAdapter adapter);
}
