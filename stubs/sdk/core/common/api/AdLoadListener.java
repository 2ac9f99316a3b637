// Stand-in for the ad-mediation host's load listener of banner, interstitial and rewarded video adapters.
package sdk.core.common.api;

import sdk.core.common.base.BaseAdapter;
import sdk.core.common.entity.AdLoadError;

public interface AdLoadListener {
    void onAdLoaded(BaseAdapter adapter);

    void onAdReady(BaseAdapter adapter);

    void onAdLoadFailed(BaseAdapter adapter, AdLoadError error);
}
