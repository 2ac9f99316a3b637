// Stand-in for the ad-mediation host's splash load listener.
package sdk.core.splash.api;

import sdk.core.common.base.BaseAdapter;
import sdk.core.common.entity.AdLoadError;

public interface SplashLoadListener {
    void onLoaded(BaseAdapter adapter);

    void onLoadFailed(BaseAdapter adapter, AdLoadError error);
}
