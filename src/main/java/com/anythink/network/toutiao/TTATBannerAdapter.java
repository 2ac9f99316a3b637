/*
 * Loads a banner, plain or express, once the init manager has finished, and holds the listeners,
 * size and views that its helper listeners read and write. loadAd stores the host's listeners and
 * defers to BannerInitCallback. startLoad records the size and slide interval and then starts the
 * SDK load. getBannerView returns the express view while an express ad is held, and the plain
 * banner view otherwise.
 */
package com.anythink.network.toutiao;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Map;

import sdk.core.ad.api.AdLoadParams;
import sdk.core.banner.api.BannerAdapter;
import sdk.core.common.api.AdEventListener;
import sdk.core.common.api.AdLoadListener;

/**
 * Banner adapter. Extras: app_id, slot_id, unit_type (0 banner, 1 express banner) and
 * slide_interval (ms). The host's AdLoadParams give the banner's size.
 */
public class TTATBannerAdapter extends BannerAdapter {
    AdLoadListener loadListener;
    AdEventListener interactionListener;
    Context context;
    TTNativeExpressAd expressAd;
    final BannerExpressInteractionListener expressInteractionListener = new BannerExpressInteractionListener(this);
    final BannerInteractionListener bannerInteractionListener = new BannerInteractionListener(this);
    int slideIntervalTime;
    /**
     * View of a plain banner; getBannerView returns it only while expressAd is null.
     */
    View bannerView;
    int bannerWidth;
    int bannerHeight;
    /**
     * The rendered express view, which BannerExpressInteractionListener sets on render success.
     */
    View adView;

    @Override
    public void loadAd(Context context, Map<String, Object> extras, AdLoadParams params,
                       AdLoadListener loadListener, AdEventListener interactionListener) {
        this.loadListener = loadListener;
        this.interactionListener = interactionListener;
        TTATInitManager.getInstance().initSDK(context, extras, false, new BannerInitCallback(this, params, context, extras));
    }

    void startLoad(AdLoadParams params, Context context, Map<String, Object> extras) {
        this.context = context;
        bannerWidth = params.width;
        bannerHeight = params.height;
        // 0 when slide_interval is absent.
        slideIntervalTime = TTATInitManager.intExtra(extras, "slide_interval", 0);
        // The host's width and height serve as both image and express size, so either unit_type
        // asks for the same banner size.
        AdSlot slot = new AdSlot.Builder().setCodeId((String) extras.get("slot_id"))
                .setImageAcceptedSize(bannerWidth, bannerHeight).setExpressViewAcceptedSize(bannerWidth, bannerHeight).build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        // Only unit_type 1 loads an express banner; any other value, an absent one included, loads
        // a plain banner.
        if (TTATInitManager.intExtra(extras, "unit_type", 0) == 1) {
            adNative.loadNativeExpressAd(slot, new BannerExpressLoadListener(this));
        } else {
            adNative.loadBannerAd(slot, new BannerLoadListener(this));
        }
    }

    // A dislike choice closes the banner (BannerDislikeCallback).
    void bindExpressAd(Activity activity, TTNativeExpressAd ad) {
        ad.setDislikeCallback(activity, new BannerDislikeCallback(this));
    }

    @Override
    public View getBannerView() {
        // While an express ad is held but not yet rendered, adView is still null, so null is
        // returned rather than bannerView.
        return expressAd != null ? adView : bannerView;
    }
}
