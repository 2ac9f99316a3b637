/*
 * Defers a splash load until TTATInitManager finishes initialising, then calls
 * TTATSplashAdapter.startLoad with the Activity and container captured at construction, so the
 * request runs only after initialisation.
 */
package com.anythink.network.toutiao;

import android.app.Activity;
import android.view.ViewGroup;

final class SplashInitCallback implements TTATInitManager.InitCallback {
    final TTATSplashAdapter adapter;

    final Activity activity;
    final ViewGroup container;

    SplashInitCallback(TTATSplashAdapter adapter, Activity activity, ViewGroup container) {
        this.adapter = adapter;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onFinish() {
        this.adapter.startLoad(this.activity, this.container);
    }
}
