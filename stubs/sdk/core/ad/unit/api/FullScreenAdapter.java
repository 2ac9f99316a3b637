// Stand-in for the ad-mediation host's base of full-screen adapters: the host loads, checks ready, and shows with its event listener.
package sdk.core.ad.unit.api;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import sdk.core.common.base.BaseAdapter;

public abstract class FullScreenAdapter<L extends AdLoadListener, E> extends BaseAdapter {
    public abstract void load(Context context, Map<String, Object> serverExtras, L listener);

    public abstract boolean isAdReady();

    public abstract void show(Activity activity, E listener);
}
