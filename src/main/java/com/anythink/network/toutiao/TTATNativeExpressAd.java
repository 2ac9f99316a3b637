/*
 * Wraps one SDK express ad for the host; prepare adds expressView to the host's container, so that
 * view must be set before prepare is called.
 */
package com.anythink.network.toutiao;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import sdk.core.nativead.api.base.NativeAd;

/**
 * An express ad for the host: the SDK renders its view, which the host places in its container.
 */
public class TTATNativeExpressAd extends NativeAd {
    static final String TAG = "TTATNativeExpressAd";

    final TTNativeExpressAd expressAd;
    View expressView;
    TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    TTATNativeExpressAd(Context context, String unitId, TTNativeExpressAd expressAd, boolean canInterruptVideoPlay, boolean video) {
        this.expressAd = expressAd;
        if (video) {
            // Only video express ads receive the interrupt setting.
            expressAd.setCanInterruptVideoPlay(canInterruptVideoPlay);
        }
        // Registered in the constructor, so the ad's events have a listener from the moment the
        // wrapper exists.
        expressAd.setExpressInteractionListener(new ExpressAdInteractionForwarder(this));
    }

    @Override
    public void prepare(ViewGroup container) {
        container.addView(expressView);
    }
}
