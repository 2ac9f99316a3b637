/*
 * Reports a splash load to the loadListener of TTATSplashAdapter and, on success, puts the splash
 * view into the container held by the SplashLoadTask owner. An error, a timeout, a null ad or a
 * null view each produce one onLoadFailed, and only a non-null view produces onLoaded.
 */
package com.anythink.network.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import sdk.core.common.error.AdError2;

final class SplashLoadListener implements TTAdNative.SplashAdListener {
    final SplashLoadTask owner;

    SplashLoadListener(SplashLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String msg) {
        if (owner.adapter.loadListener != null) {
            owner.adapter.loadListener.onLoadFailed(owner.adapter, AdError2.create("4001", String.valueOf(code), msg));
        }
    }

    @Override
    public void onTimeout() {
        if (owner.adapter.loadListener != null) {
            // A timeout uses its own code "2001" with empty detail fields, unlike the "4001"
            // errors.
            owner.adapter.loadListener.onLoadFailed(owner.adapter, AdError2.create("2001", "", ""));
        }
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        if (ttSplashAd != null) {
            // The adapter itself is set to receive the splash interaction events, and this is done
            // before the view is checked.
            ttSplashAd.setSplashInteractionListener(owner.adapter);
            View splashView = ttSplashAd.getSplashView();
            if (splashView != null) {
                if (owner.adapter.loadListener != null) {
                    // onLoaded is sent before the view is attached, and any existing children of
                    // the container are removed before the splash view is added.
                    owner.adapter.loadListener.onLoaded(owner.adapter);
                }
                owner.container.removeAllViews();
                owner.container.addView(splashView);
            } else {
                if (owner.adapter.loadListener != null) {
                    owner.adapter.loadListener.onLoadFailed(owner.adapter, AdError2.create("4001", "", ""));
                }
            }
        } else {
            if (owner.adapter.loadListener != null) {
                owner.adapter.loadListener.onLoadFailed(owner.adapter, AdError2.create("4001", "", ""));
            }
        }
    }
}
