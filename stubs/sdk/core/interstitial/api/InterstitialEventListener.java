// Stand-in for the ad-mediation host's listener of a shown interstitial.
package sdk.core.interstitial.api;

import sdk.core.common.api.AdEventListener;
import sdk.core.common.base.BaseAdapter;

public interface InterstitialEventListener extends AdEventListener {
    void onVideoStart(BaseAdapter adapter);

    void onVideoComplete(BaseAdapter adapter);
}
