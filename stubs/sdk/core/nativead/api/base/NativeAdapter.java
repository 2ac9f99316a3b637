// Stand-in for the ad-mediation host's native adapter base, through which the host loads.
package sdk.core.nativead.api.base;

import android.content.Context;

import java.util.Map;

import sdk.core.common.base.BaseAdapter;

public abstract class NativeAdapter extends BaseAdapter {
    public abstract void loadAd(Context context, Map<String, Object> extras, NativeAdLoadCallback callback);
}
