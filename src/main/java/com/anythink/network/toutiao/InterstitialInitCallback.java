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

    InterstitialInitCallback(TTATInterstitialAdapter tTATInterstitialAdapter, Context context, AdSettings adSettings, int n, String string) {
        this.adapter = tTATInterstitialAdapter;
        this.context = context;
        this.settings = adSettings;
        this.requestType = n;
        this.placementId = string;
    }

    @Override
    public final void onFinish() {
        this.adapter.startLoad(this.context, this.settings, this.requestType, this.placementId);
    }
}
