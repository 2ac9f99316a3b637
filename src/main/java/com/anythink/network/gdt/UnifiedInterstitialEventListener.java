/*
 * Relays unified interstitial SDK events to a GDTATInterstitialAdapter and tracks readiness in
 * isReady. On receipt it registers unifiedInterstitialAd with GDTATInitManager under the request
 * id; on close it removes it. Open, click and close go to eventListener, while receipt and no-fill
 * go to loadListener. Exposure, leave-application and video-cached events are ignored.
 */
package com.anythink.network.gdt;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import sdk.core.common.entity.AdLoadErrorFactory;

final class UnifiedInterstitialEventListener implements UnifiedInterstitialADListener {

    final GDTATInterstitialAdapter adapter;

    UnifiedInterstitialEventListener(GDTATInterstitialAdapter interstitialAdapter) {
        adapter = interstitialAdapter;
    }

    @Override
    public void onADClicked() {
        if(adapter.eventListener != null) {
            adapter.eventListener.onInterstitialAdClicked(adapter);
        }

    }

    @Override
    public void onADClosed() {
        // Cleared before any listener runs, so the closed ad is no longer reported as ready.
        adapter.isReady = false;
        if(adapter.eventListener != null) {
            adapter.eventListener.onInterstitialAdClose(adapter);
        }

        if(adapter.unifiedInterstitialAd != null) {
            // Runs on the adapter's unifiedInterstitialAd after the close notification, and is
            // skipped when that field is null.
            adapter.unifiedInterstitialAd.a();
        }

        try {
            // Uses the same request id key as onADReceive; exceptions are caught so close handling
            // still completes.
            GDTATInitManager.getInstance().removeLoadedAd(adapter.getTrackingInfo().getRequestId());
        } catch (Exception e) {
        }
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADOpened() {
        if(adapter.eventListener != null) {
            adapter.eventListener.onInterstitialAdShow(adapter);
        }

    }

    @Override
    public void onADReceive() {
        // Set before onAdCacheLoaded, so a listener checking readiness immediately sees true.
        adapter.isReady = true;
        if(adapter.loadListener != null) {
            adapter.loadListener.onAdCacheLoaded(adapter);
        }

        try {
            // Registered only after the load listener has been told; any exception from the
            // tracking lookup or the store is caught.
            GDTATInitManager.getInstance().putLoadedAd(adapter.getTrackingInfo().getRequestId(), adapter.unifiedInterstitialAd);
        } catch (Exception e) {
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        if(adapter.loadListener != null) {
            adapter.loadListener.onAdLoadError(adapter,
                    AdLoadErrorFactory.create("4001", String.valueOf(adError.getErrorCode()), adError.getErrorMsg()));
        }

    }

    @Override
    public void onVideoCached() {
    }
}
