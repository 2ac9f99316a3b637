/*
 * Relays interstitial SDK events to a GDTATInterstitialAdapter and keeps its isReady flag in step:
 * receipt sets it and close clears it. Load outcomes go to loadListener, while open, click and
 * close go to eventListener. Exposure and leave-application events are accepted and ignored.
 */
package com.anythink.network.gdt;

import com.qq.e.ads.interstitial.InterstitialADListener;
import com.qq.e.comm.util.AdError;

import sdk.core.common.entity.AdLoadErrorFactory;

final class InterstitialEventListener implements InterstitialADListener {

    final GDTATInterstitialAdapter adapter;

    InterstitialEventListener(GDTATInterstitialAdapter interstitialAdapter) {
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
        // Cleared first, so the closed ad is no longer reported as ready even when no
        // eventListener is set.
        adapter.isReady = false;
        if(adapter.eventListener != null) {
            adapter.eventListener.onInterstitialAdClose(adapter);
        }

        // Runs on the adapter's interstitialAd after the close notification has been delivered,
        // and is skipped when that field is null.
        if(adapter.interstitialAd != null) {
            adapter.interstitialAd.a();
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
        // Set before onAdCacheLoaded, so a listener that checks readiness straight away sees true.
        adapter.isReady = true;
        if(adapter.loadListener != null) {
            adapter.loadListener.onAdCacheLoaded(adapter);
        }

    }

    @Override
    public void onNoAD(AdError adError) {
        if(adapter.loadListener != null) {
            adapter.loadListener.onAdLoadError(adapter,
                    AdLoadErrorFactory.create("4001", String.valueOf(adError.getErrorCode()), adError.getErrorMsg()));
        }

    }
}
