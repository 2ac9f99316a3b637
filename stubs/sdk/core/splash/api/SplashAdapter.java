// Stand-in for the ad-mediation host's splash adapter base: the host hands it the container to fill.
package sdk.core.splash.api;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.Map;

import sdk.core.common.api.AdEventListener;
import sdk.core.common.base.BaseAdapter;

public abstract class SplashAdapter extends BaseAdapter {
    public abstract void loadAd(Activity activity, ViewGroup container, Map<String, Object> extras,
                                SplashLoadListener loadListener, AdEventListener eventListener);
}
