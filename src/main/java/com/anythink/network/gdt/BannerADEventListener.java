/*
 * Forwards callbacks from a BannerView to the GDTATBannerAdapter that owns it. Clicks, exposure
 * and close go to the adapter's eventListener, and load results go to its loadListener. Overlay
 * open/close and leave-application events are routed through handleAdEvent together with the
 * adapter's eventSource. The view is kept here so it can be placed on the adapter once an ad is
 * received.
 */
package com.anythink.network.gdt;

import com.qq.e.ads.banner.BannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;

import sdk.core.common.entity.AdLoadErrorFactory;

final class BannerADEventListener implements BannerADListener {
    final GDTATBannerAdapter adapter;
    /**
     * The banner this listener was created for; it is copied into the adapter only when an ad
     * arrives.
     */
    final BannerView bannerView;

    BannerADEventListener(GDTATBannerAdapter bannerAdapter, BannerView view) {
        adapter = bannerAdapter;
        bannerView = view;
    }

    @Override
    public void onADClicked() {
        if(adapter.eventListener != null) {
            adapter.eventListener.onBannerAdClicked(adapter);
        }

    }

    @Override
    public void onADCloseOverlay() {
        adapter.handleAdEvent(adapter.eventSource, "onADCloseOverlay");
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
        adapter.handleAdEvent(adapter.eventSource, "onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay() {
        adapter.handleAdEvent(adapter.eventSource, "onADOpenOverlay");
    }

    @Override
    public void onADReceiv() {
        if(adapter.loadListener != null) {
            // The view is assigned before onAdCacheLoaded, so code reacting to the cache-loaded
            // notification can already read adapter.bannerView.
            adapter.bannerView = bannerView;
            adapter.loadListener.onAdCacheLoaded(adapter);
        }

    }

    @Override
    public void onNoAD(AdError adError) {
        if(adapter.loadListener != null) {
            // The SDK error code is turned into a string and passed as the second field, with the
            // SDK message as the third.
            adapter.loadListener.onAdLoadError(adapter,
                    AdLoadErrorFactory.create("4001", String.valueOf(adError.getErrorCode()), adError.getErrorMsg()));
        }

    }
}
