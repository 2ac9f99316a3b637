package com.anythink.network.toutiao;

import android.content.Context;

import sdk.core.common.api.AdSettings;

/**
 * Keeps the request arguments until SDK init finishes, then passes them unchanged to the
 * adapter's startLoad to load the ad.
 */
final class InterstitialInitCallback
implements TTATInitManager.InitCallback {
    final TTATInterstitialAdapter adapter;
    final Context context;
    final AdSettings settings;
    final int requestType;
    final String placementId;

    InterstitialInitCallback(TTATInterstitialAdapter adapter, Context context, AdSettings settings, int requestType, String placementId) {
        this.adapter = adapter;
        this.context = context;
        this.settings = settings;
        this.requestType = requestType;
        this.placementId = placementId;
    }

    @Override
    public final void onFinish() {
        this.adapter.startLoad(this.context, this.settings, this.requestType, this.placementId);
    }
}
