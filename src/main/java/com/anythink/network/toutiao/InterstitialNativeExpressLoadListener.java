/*
 * Loads an express interstitial. The first ad of the result is stored on the adapter, rendered,
 * reported ready and registered with the init manager under the unit id, where a later dismiss
 * removes it. SDK errors become load failures.
 */
package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import sdk.core.common.api.AdErrorFactory;

final class InterstitialNativeExpressLoadListener
implements TTAdNative.NativeExpressAdListener {
    final TTATInterstitialAdapter adapter;

    InterstitialNativeExpressLoadListener(TTATInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onError(int code, String message) {
        if (this.adapter.loadListener != null) {
            this.adapter.loadListener.onAdLoadFailed(this.adapter, AdErrorFactory.create("4001", String.valueOf(code), message));
        }
    }

    @Override
    public final void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // Only the first ad is used; any later entries in the list are ignored.
        this.adapter.expressAd = list.get(0);
        this.adapter.expressAd.render();
        if (this.adapter.loadListener != null) {
            this.adapter.loadListener.onAdReady(this.adapter);
        }
        try {
            // Exceptions from the lookup or the add are swallowed.
            TTATInitManager.getInstance().addAd(this.adapter.getTrackingInfo().getUnitId(), this.adapter.expressAd);
        }
        catch (Exception exception) {}
    }
}
