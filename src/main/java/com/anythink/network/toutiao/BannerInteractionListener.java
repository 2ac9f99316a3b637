package com.anythink.network.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTBannerAd;

/**
 * Forwards banner clicks and impressions to the adapter's interactionListener. Both are dropped while it
 * is null, and the type argument is ignored.
 */
final class BannerInteractionListener implements TTBannerAd.AdInteractionListener {
    final TTATBannerAdapter adapter;

    BannerInteractionListener(TTATBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked(View view, int type) {
        if (this.adapter.interactionListener != null) {
            this.adapter.interactionListener.onAdClicked(this.adapter);
        }

    }

    @Override
    public void onAdShow(View view, int type) {
        if (this.adapter.interactionListener != null) {
            this.adapter.interactionListener.onAdShown(this.adapter);
        }

    }
}
