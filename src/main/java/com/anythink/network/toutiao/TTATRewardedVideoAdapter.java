/*
 * Loads and shows a rewarded video. loadAd keeps the load listener, builds the reward from the
 * extras and waits for init through RewardedVideoInitCallback. startLoad then requests the ad with
 * this adapter as the load listener. The SDK reports the ad loaded, then cached, and the host is
 * told loaded and then ready in that order. show uses rewardAd, which exists only after
 * onRewardVideoAdLoad.
 */
package com.anythink.network.toutiao;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Map;

import sdk.core.common.api.AdLoadListener;
import sdk.core.common.error.AdError2;
import sdk.core.rewardvideo.api.RewardedVideoAdapter;
import sdk.core.rewardvideo.api.RewardedVideoEventListener;

/**
 * Rewarded-video adapter, and the listener of its own load. Extras: app_id, slot_id, reward_name
 * and reward_amount.
 */
public class TTATRewardedVideoAdapter extends RewardedVideoAdapter implements TTAdNative.RewardVideoAdListener {
    AdLoadListener loadListener;
    RewardedVideoEventListener videoListener;
    TTRewardVideoAd rewardAd;

    @Override
    public void loadAd(Context context, Map<String, Object> extras, AdLoadListener loadListener) {
        this.loadListener = loadListener;
        TTRewardedVideoSetting setting = new TTRewardedVideoSetting((String) extras.get("reward_name"),
                TTATInitManager.intExtra(extras, "reward_amount", 0));
        TTATInitManager.getInstance().initSDK(context, extras, false,
                new RewardedVideoInitCallback(this, context, setting, (String) extras.get("slot_id")));
    }

    void startLoad(Context context, TTRewardedVideoSetting setting, String placementId) {
        // The reward name is null when reward_name is absent and goes to the slot as it is.
        AdSlot slot = new AdSlot.Builder().setCodeId(placementId).setRewardName(setting.rewardName)
                .setRewardAmount(setting.rewardAmount).build();
        TTAdSdk.getAdManager().createAdNative(context).loadRewardVideoAd(slot, this);
    }

    @Override
    public void onError(int code, String message) {
        // SDK errors become code "4001", with the SDK's code as text and its message.
        loadListener.onAdLoadFailed(this, AdError2.create("4001", String.valueOf(code), message));
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // Kept for show and for onRewardVideoCached, which hands it to the init manager.
        rewardAd = ad;
        loadListener.onAdLoaded(this);
    }

    // Ready once cached; the ad is kept by the init manager until it closes.
    @Override
    public void onRewardVideoCached() {
        loadListener.onAdReady(this);
        // Stored under the host's unit id, so a second cached ad for the same unit replaces the
        // first in the map.
        TTATInitManager.getInstance().addAd(getTrackingInfo().getUnitId(), rewardAd);
    }

    @Override
    public void show(Activity activity, RewardedVideoEventListener listener) {
        // Stored before the interaction listener is built, so that listener's events can reach the
        // host.
        videoListener = listener;
        rewardAd.setRewardAdInteractionListener(new RewardedVideoInteractionListener(this));
        rewardAd.showRewardVideoAd(activity);
    }
}
