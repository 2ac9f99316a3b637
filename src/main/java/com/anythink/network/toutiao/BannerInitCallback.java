package com.anythink.network.toutiao;

import android.content.Context;

import java.util.Map;

import sdk.core.ad.api.AdLoadParams;

/**
 * Keeps the load arguments until SDK init finishes, then passes them unchanged to the
 * adapter's startLoad to start the banner request.
 */
final class BannerInitCallback
implements TTATInitManager.InitCallback {
    final TTATBannerAdapter adapter;
    final AdLoadParams params;
    final Context context;
    final Map extras;

    BannerInitCallback(TTATBannerAdapter tTATBannerAdapter, AdLoadParams adLoadParams, Context context, Map map) {
        this.adapter = tTATBannerAdapter;
        this.params = adLoadParams;
        this.context = context;
        this.extras = map;
    }

    @Override
    public final void onFinish() {
        this.adapter.startLoad(this.params, this.context, this.extras);
    }
}
