/*
 * Resumes a banner load after SDK initialization. On success it starts the adapter with the stored
 * context; on failure it reports an init error to the adapter's loadListener.
 */
package com.anythink.network.gdt;

import android.app.Activity;
import android.content.Context;

import sdk.core.common.entity.AdLoadErrorFactory;

final class BannerInitCallback implements GDTATInitManager.OnInitCallback {
    final GDTATBannerAdapter adapter;
    final Context context;

    BannerInitCallback(GDTATBannerAdapter bannerAdapter, Context ctx) {
        adapter = bannerAdapter;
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
        // The stored context is cast to Activity, so it must be an Activity; any other Context
        // throws ClassCastException here.
        adapter.start((Activity)context);
    }
}
