// Stand-in for the ad-mediation host's listener of a shown ad's events.
package sdk.core.common.api;

import sdk.core.common.base.BaseAdapter;

public interface AdEventListener {
    void onAdClicked(BaseAdapter adapter);

    void onAdShown(BaseAdapter adapter);

    void onAdClosed(BaseAdapter adapter);
}
