// Stand-in for the ad-mediation host's interstitial adapter base: it holds the host's load listener.
package sdk.core.interstitial.unit.base;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import sdk.core.common.api.AdLoadListener;
import sdk.core.common.api.AdSettings;
import sdk.core.common.base.BaseAdapter;
import sdk.core.interstitial.api.InterstitialEventListener;

public abstract class AdListenerHolder extends BaseAdapter {
    public AdLoadListener loadListener;

    public abstract void loadAd(Context context, Map<String, Object> extras, AdSettings settings);

    public abstract void show(Activity activity, InterstitialEventListener listener);
}
