// Stand-in for the ad-mediation host's rewarded video adapter base, through which the host loads and shows.
package sdk.core.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import sdk.core.common.api.AdLoadListener;
import sdk.core.common.base.BaseAdapter;

public abstract class RewardedVideoAdapter extends BaseAdapter {
    public abstract void loadAd(Context context, Map<String, Object> extras, AdLoadListener loadListener);

    public abstract void show(Activity activity, RewardedVideoEventListener listener);
}
