/*
 * Runs a one-time step when a native ad view is first attached to a window, guarded by the ad's
 * hasAttached flag. Detaching does nothing.
 */
package com.anythink.network.gdt;

import android.view.View;

final class NativeViewAttachListener implements View.OnAttachStateChangeListener {
    final GDTATNativeAd nativeAd;
    NativeViewAttachListener(GDTATNativeAd ad) {
        nativeAd = ad;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Any Throwable from the ad calls below is caught and printed, so it does not propagate
        // out of the attach callback.
        try {
            if(!nativeAd.hasAttached) {
                // The flag is set before the calls, so later attaches skip them even if these
                // calls throw.
                nativeAd.hasAttached = true;
                if(nativeAd.unifiedAdData.c() == 2) {
                    nativeAd.unifiedAdData.a(true);
                    nativeAd.unifiedAdData.k();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
