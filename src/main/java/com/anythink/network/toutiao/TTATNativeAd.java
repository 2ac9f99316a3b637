package com.anythink.network.toutiao;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import sdk.core.nativead.api.base.NativeAd;

/**
 * A feed, draw-feed or native ad for the host. The host's view is registered with the ad, so its
 * clicks reach the host.
 */
public class TTATNativeAd extends NativeAd implements TTNativeAd.AdInteractionListener {
    final TTNativeAd ad;

    TTATNativeAd(Context context, String unitId, TTNativeAd ad, boolean canInterruptVideoPlay, Bitmap pauseIcon, int pauseIconSize) {
        this.ad = ad;
        // A tap may pause a draw-feed video only when the unit allows it; the pause icon is optional.
        if (ad instanceof TTDrawFeedAd) {
            ((TTDrawFeedAd) ad).setCanInterruptVideoPlay(canInterruptVideoPlay);
            if (pauseIcon != null) {
                ((TTDrawFeedAd) ad).setPauseIcon(pauseIcon, pauseIconSize);
            }
        }
    }

    @Override
    public void prepare(ViewGroup container) {
        ad.registerViewForInteraction(container, this);
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        notifyAdClicked();
    }
}
