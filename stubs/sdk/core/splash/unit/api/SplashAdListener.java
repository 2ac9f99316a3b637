// Stand-in for the ad-mediation host's splash listener.
package sdk.core.splash.unit.api;

import sdk.core.common.base.BaseAdapter;
import sdk.core.common.entity.AdLoadError;

public interface SplashAdListener {
    void onAdShow(BaseAdapter adapter);

    void onAdClick(BaseAdapter adapter);

    void onAdDismiss(BaseAdapter adapter);

    void onAdLoadError(BaseAdapter adapter, AdLoadError error);
}
