/*
 * Defers a native ad load until TTATInitManager finishes initialising: the callback keeps every
 * argument of the load request and passes them unchanged to TTATAdapter.startLoad when onFinish
 * fires.
 */
package com.anythink.network.toutiao;

import android.content.Context;

import java.util.Map;

import sdk.core.nativead.api.base.NativeAdLoadCallback;

final class AdapterInitCallback implements TTATInitManager.InitCallback {
    final TTATAdapter adapter;
    final Context context;
    final Map extras;
    final int width, height;
    final NativeAdLoadCallback listener;

    AdapterInitCallback(TTATAdapter ttatAdapter, Context context, Map extras, int width, int height, NativeAdLoadCallback listener) {
        this.adapter = ttatAdapter;
        this.context = context;
        this.extras = extras;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        // Nothing is checked here, so a null context, extras map or listener goes straight through
        // to startLoad.
        this.adapter.startLoad(this.context, this.extras, this.width, this.height, this.listener);
    }
}
