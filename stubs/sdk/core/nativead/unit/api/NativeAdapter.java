// Stand-in for the ad-mediation host's native adapter base.
package sdk.core.nativead.unit.api;

import android.content.Context;

import java.util.Map;

import sdk.core.common.base.BaseAdapter;

public abstract class NativeAdapter extends BaseAdapter {
    public abstract void loadNativeAd(Context context, Map<String, Object> serverExtras, NativeLoadListener listener);
}
