/*
 * Loads and shows an interstitial in two SDK variants. load stores the load listener and starts
 * init with an InterstitialInitCallback that carries the extras; doLoad then builds the unified ad
 * when unit_version is "2", and the older ad otherwise. show stores the event listener and shows
 * whichever ad object is set, checking the unified one first. isAdReady only reports the isReady
 * field.
 */
package com.anythink.network.gdt;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.Map;

import sdk.core.ad.unit.api.AdLoadListener;
import sdk.core.ad.unit.api.FullScreenAdapter;
import sdk.core.interstitial.unit.api.InterstitialEventCallback;

/**
 * Interstitial adapter. Server extras: app_id, unit_id, unit_version ("2" unified interstitial,
 * else interstitial).
 */
public class GDTATInterstitialAdapter extends FullScreenAdapter<AdLoadListener, InterstitialEventCallback> {
    AdLoadListener loadListener;

    InterstitialEventCallback eventListener;

    /**
     * Package-visible and returned by isAdReady as last set; it is not set anywhere in this class.
     */
    boolean isReady;

    InterstitialAD interstitialAd;

    UnifiedInterstitialAD unifiedInterstitialAd;

    @Override
    public void load(Context context, Map<String, Object> serverExtras, AdLoadListener listener) {
        loadListener = listener;
        GDTATInitManager.getInstance().initSDK(context, serverExtras,
                new InterstitialInitCallback(this, context, serverExtras));
    }

    /**
     * The extras come in as a parameter rather than from a field, because the adapter keeps no
     * copy of them.
     */
    void doLoad(Context context, Map<?, ?> extras) {
        String unitId = (String) extras.get("unit_id");
        if ("2".equals(extras.get("unit_version"))) {
            unifiedInterstitialAd = new UnifiedInterstitialAD(context, unitId, new UnifiedInterstitialEventListener(this));
            unifiedInterstitialAd.loadAD();
        } else {
            interstitialAd = new InterstitialAD(context, unitId, new InterstitialEventListener(this));
            interstitialAd.loadAD();
        }
    }

    @Override
    public boolean isAdReady() {
        return isReady;
    }

    @Override
    public void show(Activity activity, InterstitialEventCallback listener) {
        // Stored before showing so callbacks raised during show reach the host's listener.
        eventListener = listener;
        // A non-null unified ad takes priority, so the older interstitial is shown only when no
        // unified ad has been built.
        if (unifiedInterstitialAd != null) {
            unifiedInterstitialAd.show(activity);
        } else {
            interstitialAd.show(activity);
        }
    }
}
