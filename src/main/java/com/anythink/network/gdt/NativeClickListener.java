/*
 * Click listener for a native ad view: it hands the clicked view to the ad's unifiedAdData, then
 * reports the click through notifyAdClicked.
 */
package com.anythink.network.gdt;

import android.view.View;

final class NativeClickListener implements View.OnClickListener {
    final GDTATNativeAd nativeAd;
    NativeClickListener(GDTATNativeAd ad) {
        nativeAd = ad;
    }

    @Override
    public void onClick(View view) {
        nativeAd.unifiedAdData.a(view);
        nativeAd.notifyAdClicked();
    }
}
