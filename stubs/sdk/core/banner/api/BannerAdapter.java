// Stand-in for the ad-mediation host's banner adapter base: the host loads, then places the banner view.
package sdk.core.banner.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

import sdk.core.ad.api.AdLoadParams;
import sdk.core.common.api.AdEventListener;
import sdk.core.common.api.AdLoadListener;
import sdk.core.common.base.BaseAdapter;

public abstract class BannerAdapter extends BaseAdapter {
    public abstract void loadAd(Context context, Map<String, Object> extras, AdLoadParams params,
                                AdLoadListener loadListener, AdEventListener interactionListener);

    public abstract View getBannerView();
}
