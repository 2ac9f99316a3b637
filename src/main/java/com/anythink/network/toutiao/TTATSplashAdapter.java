/*
 * Loads a splash ad after init and reports its clicks, shows and time-over to the host's event
 * listener. loadAd keeps the listeners, slot id and timeout, then starts init with immediate set.
 * startLoad builds the slot and runs the load on the UI thread through SplashLoadTask.
 */
package com.anythink.network.toutiao;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.Map;

import sdk.core.common.api.AdEventListener;
import sdk.core.splash.api.SplashAdapter;
import sdk.core.splash.api.SplashLoadListener;

/**
 * Splash adapter, and the splash ad's interaction listener. Extras: app_id, slot_id and
 * fetch_timeout (ms, 3000 when absent). Init reports done at once, as a splash cannot wait.
 */
public class TTATSplashAdapter extends SplashAdapter implements TTSplashAd.AdInteractionListener {
    SplashLoadListener loadListener;
    AdEventListener eventListener;
    String slotId;
    int fetchTimeout;

    @Override
    public void loadAd(Activity activity, ViewGroup container, Map<String, Object> extras,
                       SplashLoadListener loadListener, AdEventListener eventListener) {
        this.loadListener = loadListener;
        this.eventListener = eventListener;
        slotId = (String) extras.get("slot_id");
        // 3000 ms unless fetch_timeout is given; for example "5000" gives 5000.
        fetchTimeout = TTATInitManager.intExtra(extras, "fetch_timeout", 3000);
        TTATInitManager.getInstance().initSDK(activity, extras, true, new SplashInitCallback(this, activity, container));
    }

    void startLoad(Activity activity, ViewGroup container) {
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(slotId).setTimeout(fetchTimeout);
        // runOnUiThread runs the task at once when already on the UI thread, and posts it
        // otherwise.
        activity.runOnUiThread(new SplashLoadTask(this, builder, TTAdSdk.getAdManager().createAdNative(activity), container));
    }

    @Override
    public void onAdClicked(View view, int type) {
        eventListener.onAdClicked(this);
    }

    @Override
    public void onAdShow(View view, int type) {
        eventListener.onAdShown(this);
    }

    @Override
    public void onAdTimeOver() {
        // The end of the countdown is reported as the ad closing.
        eventListener.onAdClosed(this);
    }
}
