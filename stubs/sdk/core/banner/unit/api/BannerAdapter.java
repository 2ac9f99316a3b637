// Stand-in for the ad-mediation host's banner adapter base: the host loads, then places the banner view.
package sdk.core.banner.unit.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

import sdk.core.ad.unit.api.AdLoadListener;
import sdk.core.common.base.BaseAdapter;

public abstract class BannerAdapter extends BaseAdapter {
    public abstract void load(Context context, Map<String, Object> serverExtras, AdLoadListener loadListener,
            BannerEventCallback eventListener);

    public abstract View getBannerView();
}
