// Stand-in for the ad-mediation host's native listener: the loaded ads, or the error, then each ad's events.
package sdk.core.nativead.unit.api;

import java.util.List;

import sdk.core.common.base.BaseAdapter;
import sdk.core.common.entity.AdLoadError;

public interface NativeLoadListener {
    void onAdCacheLoaded(BaseAdapter adapter, List<NativeAdItem> ads);

    void onAdLoadError(BaseAdapter adapter, AdLoadError error);

    void onAdClicked(NativeAdItem ad);

    void onAdDislikeClick(NativeAdItem ad);

    void onAdVideoStart(NativeAdItem ad);

    void onAdVideoEnd(NativeAdItem ad);
}
