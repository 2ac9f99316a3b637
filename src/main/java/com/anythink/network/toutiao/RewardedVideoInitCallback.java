/*
 * Holds a rewarded-video load request while TTATInitManager initialises, then from onFinish passes
 * the context, setting and placementId to TTATRewardedVideoAdapter.startLoad, so loading starts
 * only after initialisation.
 */
package com.anythink.network.toutiao;

import android.content.Context;

final class RewardedVideoInitCallback implements TTATInitManager.InitCallback {
    final TTATRewardedVideoAdapter adapter;
    final Context context;
    final TTRewardedVideoSetting setting;
    final String placementId;

    RewardedVideoInitCallback(TTATRewardedVideoAdapter adapter, Context context, TTRewardedVideoSetting setting, String placementId) {
        this.adapter = adapter;
        this.context = context;
        this.setting = setting;
        this.placementId = placementId;
    }

    @Override
    public void onFinish() {
        this.adapter.startLoad(this.context, this.setting, this.placementId);
    }
}
