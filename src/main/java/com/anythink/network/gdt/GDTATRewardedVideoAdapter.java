/*
 * Loads and shows a rewarded video after SDK init. load stores the listener and extras, then
 * starts init with a RewardedVideoInitCallback. doLoad builds the video ad for the unit id with a
 * listener holding this adapter. show stores the event listener and clears the ready flag before
 * showing, so isAdReady reads false right after show.
 */
package com.anythink.network.gdt;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.Map;

import sdk.core.ad.unit.api.FullScreenAdapter;
import sdk.core.rewardvideo.unit.api.RewardedVideoEventCallback;
import sdk.core.rewardvideo.unit.api.RewardedVideoLoadListener;

/**
 * Rewarded video adapter. Server extras: app_id, unit_id. A shown ad is no longer ready.
 */
public class GDTATRewardedVideoAdapter extends FullScreenAdapter<RewardedVideoLoadListener, RewardedVideoEventCallback> {
    RewardedVideoLoadListener loadListener;

    RewardedVideoEventCallback eventListener;

    boolean isReady;

    RewardVideoAD rewardVideoAd;

    /**
     * The extras of the latest load, replaced on each call to load.
     */
    Map<String, Object> loadExtras;

    @Override
    public void load(Context context, Map<String, Object> serverExtras, RewardedVideoLoadListener listener) {
        loadListener = listener;
        loadExtras = serverExtras;
        GDTATInitManager.getInstance().initSDK(context, serverExtras, new RewardedVideoInitCallback(this, context));
    }

    void doLoad(Context context, Map<String, Object> extras) {
        // Each doLoad replaces the previous ad object, so show always targets the latest load.
        rewardVideoAd = new RewardVideoAD(context, (String) extras.get("unit_id"), new RewardedVideoEventListener(this));
        rewardVideoAd.loadAD();
    }

    @Override
    public boolean isAdReady() {
        return isReady;
    }

    @Override
    public void show(Activity activity, RewardedVideoEventCallback listener) {
        eventListener = listener;
        // Cleared before showAD, so isAdReady stays false from here until the flag is set again.
        isReady = false;
        rewardVideoAd.showAD(activity);
    }
}
