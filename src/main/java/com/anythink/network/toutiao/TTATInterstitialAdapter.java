/*
 * Loads one of three interstitial kinds once the init manager is ready, then shows whichever ad
 * was stored. loadAd reads request_type and slot_id and passes them, with the host's settings, to
 * InterstitialInitCallback. startLoad picks the SDK call and a load listener that receives this
 * adapter. show keeps the host's event listener and attaches a new interaction listener just
 * before showing.
 */
package com.anythink.network.toutiao;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Map;

import sdk.core.common.api.AdSettings;
import sdk.core.interstitial.api.InterstitialEventListener;
import sdk.core.interstitial.unit.base.AdListenerHolder;

/**
 * Interstitial adapter. Extras: app_id, slot_id and request_type (0 interaction ad, 1 full-screen
 * video, 2 express). The host's AdSettings give the ad's size.
 */
public class TTATInterstitialAdapter extends AdListenerHolder {
    /**
     * request_type values; 0 or any other value means an interaction ad.
     */
    static final int FULL_SCREEN_VIDEO = 1;
    static final int EXPRESS = 2;

    /**
     * show sets this before the ad's interaction listener is attached, so that listener finds it
     * on the first event.
     */
    InterstitialEventListener interactionListener;
    TTNativeExpressAd expressAd;
    TTFullScreenVideoAd fullScreenAd;
    TTInteractionAd interactionAd;

    @Override
    public void loadAd(Context context, Map<String, Object> extras, AdSettings settings) {
        // request_type defaults to 0, the interaction ad.
        TTATInitManager.getInstance().initSDK(context, extras, false, new InterstitialInitCallback(this, context, settings,
                TTATInitManager.intExtra(extras, "request_type", 0), (String) extras.get("slot_id")));
    }

    void startLoad(Context context, AdSettings settings, int requestType, String placementId) {
        // The host's size is given as both image and express size, so one slot fits all three
        // kinds.
        AdSlot slot = new AdSlot.Builder().setCodeId(placementId).setImageAcceptedSize(settings.width, settings.height)
                .setExpressViewAcceptedSize(settings.width, settings.height).build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        if (requestType == FULL_SCREEN_VIDEO) {
            adNative.loadFullScreenVideoAd(slot, new InterstitialFullScreenLoadListener(this));
        } else if (requestType == EXPRESS) {
            adNative.loadNativeExpressAd(slot, new InterstitialNativeExpressLoadListener(this));
        } else {
            adNative.loadInteractionAd(slot, new InterstitialInteractionAdLoadListener(this));
        }
    }

    @Override
    public void show(Activity activity, InterstitialEventListener listener) {
        interactionListener = listener;
        // Full-screen video is tried first, then express, then interaction; when none is stored,
        // show only keeps the listener and shows nothing.
        if (fullScreenAd != null) {
            fullScreenAd.setFullScreenVideoAdInteractionListener(new InterstitialFullScreenInteractionListener(this));
            fullScreenAd.showFullScreenVideoAd(activity);
        } else if (expressAd != null) {
            // The listener is attached before the show call, so no event of this show is missed.
            expressAd.setExpressInteractionListener(new InterstitialExpressInteractionListener(this));
            expressAd.showInteractionExpressAd(activity);
        } else if (interactionAd != null) {
            interactionAd.setAdInteractionListener(new InterstitialInteractionListener(this));
            interactionAd.showInteractionAd(activity);
        }
    }
}
