// Stand-in for the ad-mediation host's interstitial event listener.
package sdk.core.interstitial.unit.api;

import sdk.core.common.base.BaseAdapter;

public interface InterstitialEventCallback {
    void onInterstitialAdShow(BaseAdapter adapter);

    void onInterstitialAdClicked(BaseAdapter adapter);

    void onInterstitialAdClose(BaseAdapter adapter);
}
