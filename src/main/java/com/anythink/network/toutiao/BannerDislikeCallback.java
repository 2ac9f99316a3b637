/*
 * Turns the network's dislike dialog into a banner close event: a selected option reports the
 * adapter closed, while cancel and refuse do nothing.
 */
package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.TTAdDislike;

final class BannerDislikeCallback
implements TTAdDislike.DislikeInteractionCallback {
    final TTATBannerAdapter adapter;

    BannerDislikeCallback(TTATBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onRefuse() {
    }

    @Override
    public final void onSelected(int position, String value) {
        // Which option was picked is ignored.
        if (this.adapter.interactionListener != null) {
            this.adapter.interactionListener.onAdClosed(this.adapter);
        }
    }
}
