// Stand-in for the ad-mediation host's load listener of one ad (banner, interstitial, rewarded video).
package sdk.core.ad.unit.api;

import sdk.core.common.base.BaseAdapter;
import sdk.core.common.entity.AdLoadError;

public interface AdLoadListener {
    void onAdCacheLoaded(BaseAdapter adapter);

    void onAdLoadError(BaseAdapter adapter, AdLoadError error);
}
