/*
 * Receives event callbacks for a native ad and forwards only clicks, as notifyAdClicked on the
 * wrapping GDTATNativeAd. Error, exposure and status-change events are accepted and ignored.
 */
package com.anythink.network.gdt;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

final class NativeAdEventListener implements NativeADEventListener {
    final GDTATNativeAd nativeAd;

    NativeAdEventListener(GDTATNativeAd ad) {
        nativeAd = ad;
    }

    @Override
    public void onADClicked() {
        nativeAd.notifyAdClicked();
    }

    @Override
    public void onADError(AdError adError) {

    }

    @Override
    public void onADExposed() {

    }

    @Override
    public void onADStatusChanged() {

    }
}
