/*
 * Defers an interstitial load until SDK initialization completes. On success it calls doLoad with
 * the context and extras captured at construction. An init failure becomes a load error on the
 * adapter's loadListener.
 */
package com.anythink.network.gdt;

import android.content.Context;

import java.util.Map;

import sdk.core.common.entity.AdLoadErrorFactory;

final class InterstitialInitCallback implements GDTATInitManager.OnInitCallback {
    final Context context;

    final GDTATInterstitialAdapter adapter;

    /**
     * A raw Map that is passed to doLoad as it was received.
     */
    final Map extras;

    InterstitialInitCallback(GDTATInterstitialAdapter interstitialAdapter, Context ctx, Map extraMap) {
        adapter = interstitialAdapter;
        context = ctx;
        extras = extraMap;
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
        adapter.doLoad(context, extras);
    }
}
