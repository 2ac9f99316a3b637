/*
 * Continues a rewarded video load after SDK initialization by calling doLoad with the adapter's
 * own loadExtras. Those extras are read when success arrives, not captured at construction. An
 * init failure is reported to loadListener.
 */
package com.anythink.network.gdt;

import android.content.Context;

import sdk.core.common.entity.AdLoadErrorFactory;

final class RewardedVideoInitCallback implements GDTATInitManager.OnInitCallback {
    final Context context;
    final GDTATRewardedVideoAdapter adapter;

    RewardedVideoInitCallback(GDTATRewardedVideoAdapter rewardedAdapter, Context ctx) {
        adapter = rewardedAdapter;
        context = ctx;
    }

    @Override
    public final void onError() {
        if(adapter.loadListener != null) {
            adapter.loadListener.onAdLoadError(adapter,
                    AdLoadErrorFactory.create("4001", "", "GDT initSDK failed."));
        }
    }

    @Override
    public final void onSuccess() {
        adapter.doLoad(context, adapter.loadExtras);
    }
}
