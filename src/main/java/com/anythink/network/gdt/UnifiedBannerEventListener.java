/*
 * Relays unified banner SDK callbacks to a GDTATBannerAdapter. Click, exposure and close go to
 * eventListener, while receipt and no-fill go to loadListener. Overlay and leave-application
 * events are accepted and ignored.
 */
package com.anythink.network.gdt;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

import sdk.core.common.entity.AdLoadErrorFactory;

final class UnifiedBannerEventListener implements UnifiedBannerADListener {
    final GDTATBannerAdapter adapter;

    UnifiedBannerEventListener(GDTATBannerAdapter bannerAdapter) {
        adapter = bannerAdapter;
    }

    @Override
    public void onADClicked() {
        if(adapter.eventListener != null) {
            adapter.eventListener.onBannerAdClicked(adapter);
        }

    }

    @Override
    public void onADCloseOverlay() {
    }

    @Override
    public void onADClosed() {
        if(adapter.eventListener != null) {
            adapter.eventListener.onBannerAdClose(adapter);
        }

    }

    @Override
    public void onADExposure() {
        if(adapter.eventListener != null) {
            adapter.eventListener.onBannerAdShow(adapter);
        }

    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADOpenOverlay() {
    }

    @Override
    public void onADReceive() {
        if(adapter.loadListener != null) {
            // bannerView is not assigned on this path; the cache-loaded notification alone signals
            // success.
            adapter.loadListener.onAdCacheLoaded(adapter);
        }

    }

    @Override
    public void onNoAD(AdError adError) {
        // Cleared before the error is reported, so a failed load leaves no view on the adapter,
        // even when no loadListener is set.
        adapter.bannerView = null;
        if(adapter.loadListener != null) {
            adapter.loadListener.onAdLoadError(adapter,
                    AdLoadErrorFactory.create("4001", String.valueOf(adError.getErrorCode()), adError.getErrorMsg()));
        }

    }
}
