// Stand-in for the ad-mediation host's splash adapter base: the host hands it its activity and container.
package sdk.core.splash.unit.api;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.Map;

import sdk.core.common.base.BaseAdapter;

public abstract class SplashAdapter extends BaseAdapter {
    public abstract void loadSplash(Activity activity, ViewGroup container, Map<String, Object> serverExtras,
            SplashAdListener listener);
}
