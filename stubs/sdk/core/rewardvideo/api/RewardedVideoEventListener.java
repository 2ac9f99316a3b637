// Stand-in for the ad-mediation host's listener of a shown rewarded video.
package sdk.core.rewardvideo.api;

import sdk.core.common.api.AdEventListener;
import sdk.core.common.base.BaseAdapter;
import sdk.core.common.entity.AdLoadError;

public interface RewardedVideoEventListener extends AdEventListener {
    void onVideoPlayEnd(BaseAdapter adapter);

    void onReward(BaseAdapter adapter);

    void onVideoPlayFailed(BaseAdapter adapter, AdLoadError error);
}
