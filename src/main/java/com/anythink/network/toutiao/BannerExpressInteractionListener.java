/*
 * Relays express banner events to the adapter's two listeners. Clicks and impressions go to the
 * interaction listener, while the render outcome goes to the load listener, so a banner counts as
 * ready only once it has rendered. Each call is skipped when its listener is null.
 */
package com.anythink.network.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import sdk.core.common.api.AdErrorFactory;

final class BannerExpressInteractionListener
implements TTNativeExpressAd.ExpressAdInteractionListener {
    final TTATBannerAdapter adapter;

    BannerExpressInteractionListener(TTATBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdClicked(View view, int type) {
        if (this.adapter.interactionListener != null) {
            this.adapter.interactionListener.onAdClicked(this.adapter);
        }
    }

    @Override
    public final void onAdShow(View view, int type) {
        if (this.adapter.interactionListener != null) {
            this.adapter.interactionListener.onAdShown(this.adapter);
        }
    }

    @Override
    public final void onRenderFail(View view, String msg, int code) {
        if (this.adapter.loadListener != null) {
            // The fixed code string comes first, then the SDK's numeric code as text, then its
            // message.
            this.adapter.loadListener.onAdLoadFailed(this.adapter, AdErrorFactory.create("4001", String.valueOf(code), msg));
        }
    }

    @Override
    public final void onRenderSuccess(View view, float width, float height) {
        // The rendered view is stored before ready is reported, so the load listener can already
        // read adView.
        this.adapter.adView = view;
        if (this.adapter.loadListener != null) {
            this.adapter.loadListener.onAdReady(this.adapter);
        }
    }
}
