/*
 * Relays express-ad events for one TTATNativeExpressAd. Clicks go to notifyAdClicked, show events
 * are only logged, and render results are logged and then passed to the ad's interactionListener
 * when one is set.
 */
package com.anythink.network.toutiao;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

final class ExpressAdInteractionForwarder implements TTNativeExpressAd.ExpressAdInteractionListener {
    final TTATNativeExpressAd ad;

    ExpressAdInteractionForwarder(TTATNativeExpressAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        this.ad.notifyAdClicked();
    }

    @Override
    public void onAdShow(View view, int type) {
        Log.i(TTATNativeExpressAd.TAG, "onAdShow()");
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Log.e(TTATNativeExpressAd.TAG, String.format("onRenderFail, errorCode: %d, errorMsg: %s", code, msg));
        if (this.ad.interactionListener != null) {
            this.ad.interactionListener.onRenderFail(view, msg, code);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.i(TTATNativeExpressAd.TAG, "onRenderSuccess()");

        // The rendered view is saved on the ad before the listener is told, so a listener that
        // reads ad.expressView inside onRenderSuccess already sees it. The view is saved even when
        // no listener is set.
        ad.expressView = view;
        // 渲染成功
        if (ad.interactionListener != null) {
            ad.interactionListener.onRenderSuccess(view, width, height);
        }
    }
}
