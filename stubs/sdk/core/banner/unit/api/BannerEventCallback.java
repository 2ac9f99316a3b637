// Stand-in for the ad-mediation host's banner event listener.
package sdk.core.banner.unit.api;

import sdk.core.common.base.BaseAdapter;

public interface BannerEventCallback {
    void onBannerAdShow(BaseAdapter adapter);

    void onBannerAdClicked(BaseAdapter adapter);

    void onBannerAdClose(BaseAdapter adapter);
}
