/*
 * Loads a splash ad through the SDK once GDTATInitManager has finished, then passes the splash
 * ad's show, click, dismiss and no-ad events on to the host's listener. loadSplash must come
 * first, since every callback here uses the listener it stores.
 */
package com.anythink.network.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import sdk.core.common.entity.AdLoadErrorFactory;
import sdk.core.splash.unit.api.SplashAdListener;
import sdk.core.splash.unit.api.SplashAdapter;

/**
 * Splash adapter. Server extras: app_id, unit_id. It is the splash ad's listener and reports to
 * the host's.
 */
public class GDTATSplashAdapter extends SplashAdapter implements SplashADListener {
    String unitId;

    SplashAdListener loadListener;

    @Override
    public void loadSplash(Activity activity, ViewGroup container, Map<String, Object> serverExtras,
            SplashAdListener listener) {
        loadListener = listener;
        // Only unit_id is kept on the adapter; init receives the whole extras map.
        unitId = (String) serverExtras.get("unit_id");
        GDTATInitManager.getInstance().initSDK(activity, serverExtras, new SplashInitCallback(this, activity, container));
    }

    @Override
    public void onADPresent() {
        loadListener.onAdShow(this);
    }

    @Override
    public void onADClicked() {
        loadListener.onAdClick(this);
    }

    @Override
    public void onADDismissed() {
        loadListener.onAdDismiss(this);
    }

    @Override
    public void onNoAD(AdError adError) {
        // No ad becomes a load error with code "4001", keeping the SDK's numeric code as text and
        // its message.
        loadListener.onAdLoadError(this,
                AdLoadErrorFactory.create("4001", String.valueOf(adError.getErrorCode()), adError.getErrorMsg()));
    }
}
