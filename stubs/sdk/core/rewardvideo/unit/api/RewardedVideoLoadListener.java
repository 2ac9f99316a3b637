// Stand-in for the ad-mediation host's rewarded video load listener: data loaded before the cached video.
package sdk.core.rewardvideo.unit.api;

import sdk.core.ad.unit.api.AdLoadListener;
import sdk.core.common.base.BaseAdapter;

public interface RewardedVideoLoadListener extends AdLoadListener {
    void onAdDataLoaded(BaseAdapter adapter);
}
