// Stand-in for the ad-mediation host's native load callback.
package sdk.core.nativead.api.base;

import java.util.List;

import sdk.core.common.entity.AdLoadError;

public interface NativeAdLoadCallback {
    void onLoaded(NativeAdapter adapter, List<NativeAd> ads);

    void onLoadFailed(NativeAdapter adapter, AdLoadError error);
}
