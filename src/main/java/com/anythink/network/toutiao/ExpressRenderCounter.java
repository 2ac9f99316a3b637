/*
 * Collects render outcomes for a batch of express ads that share one counter array and one results
 * list. Each success adds its ad to the list, each outcome of either kind decrements the counter,
 * and whichever outcome brings the counter to zero sends the single final callback.
 */
package com.anythink.network.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import sdk.core.common.error.AdError2;
import sdk.core.nativead.api.base.NativeAdLoadCallback;

final class ExpressRenderCounter implements TTNativeExpressAd.ExpressAdInteractionListener {
    final TTATAdapter adapter;
    /**
     * A one-element array shared by all the per-ad instances, so they all decrement the same
     * count; it must start at the batch size.
     */
    final int[] counter;
    final List results;
    final NativeAdLoadCallback listener;
    final TTATNativeExpressAd ad;

    ExpressRenderCounter(TTATAdapter adapter, int[] counter, List results,
                         NativeAdLoadCallback listener, TTATNativeExpressAd ad) {
        this.adapter = adapter;
        this.counter = counter;
        this.results = results;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
    }

    @Override
    public void onAdShow(View view, int type) {
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        counter[0]--;
        if (counter[0] == 0) {
            // If every ad failed, only the last failure's code and message are reported. For
            // example, with 2 ads where one succeeds and then one fails, the batch still ends in
            // onLoaded with one ad.
            if (this.results.size() == 0) {
                if (this.listener != null) {
                    this.listener.onLoadFailed(this.adapter, AdError2.create("4001", String.valueOf(code), msg));
                }
            } else {
                if (this.listener != null) {
                    this.listener.onLoaded(this.adapter, this.results);
                }
            }
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        this.results.add(this.ad);
        counter[0]--;
        if (counter[0] != 0) {
            return;
        }
        if (this.listener != null) {
            this.listener.onLoaded(this.adapter, this.results);
        }
    }
}
