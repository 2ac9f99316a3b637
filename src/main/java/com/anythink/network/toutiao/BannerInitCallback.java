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

    BannerInitCallback(TTATBannerAdapter adapter, AdLoadParams params, Context context, Map extras) {
        this.adapter = adapter;
        this.params = params;
        this.context = context;
        this.extras = extras;
    }

    @Override
    public final void onFinish() {
        this.adapter.startLoad(this.params, this.context, this.extras);
    }
}
