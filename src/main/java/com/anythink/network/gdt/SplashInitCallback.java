/*
 * Starts a splash ad once the SDK is initialized. It builds a SplashAD for the adapter's unitId,
 * with the adapter itself as listener, and passes the stored container to it. If initialization
 * fails, the adapter's loadListener receives an error.
 */
package com.anythink.network.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;

import sdk.core.common.entity.AdLoadErrorFactory;

final class SplashInitCallback implements GDTATInitManager.OnInitCallback {
    final GDTATSplashAdapter adapter;

    final Activity activity;

    final ViewGroup container;

    SplashInitCallback(GDTATSplashAdapter splashAdapter, Activity hostActivity, ViewGroup adContainer) {
        adapter = splashAdapter;
        activity = hostActivity;
        container = adContainer;
    }

    public final void onError() {
        if(adapter.loadListener != null) {
            adapter.loadListener.onAdLoadError(adapter,
                    AdLoadErrorFactory.create("4001", "", "GDT initSDK failed."));
        }

    }

    public final void onSuccess() {
        // The adapter is the SplashAD listener, so splash callbacks go straight to
        // GDTATSplashAdapter, not to this class.
        new SplashAD(activity, adapter.unitId, adapter, 5000).a(container);
    }
}
