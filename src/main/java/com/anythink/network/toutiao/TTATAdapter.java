/*
 * Loads native ads of five kinds once the shared init manager has initialised the SDK. loadAd
 * keeps the slot id and hands the extras, size and host callback to AdapterInitCallback. startLoad
 * builds one ad slot and picks the SDK load call by unit_type, each kind with its own load
 * listener. renderExpressAds covers express ads, which must be rendered before the host hears of
 * them.
 */
package com.anythink.network.toutiao;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sdk.core.common.error.AdError2;
import sdk.core.nativead.api.base.NativeAd;
import sdk.core.nativead.api.base.NativeAdLoadCallback;
import sdk.core.nativead.api.base.NativeAdapter;

/**
 * Native adapter. Extras: app_id, slot_id, unit_type (0 feed, 1 draw feed, 2 native, 3 express,
 * 4 express video), ad_num, width, height, can_interrupt_video, pause_icon (a Bitmap) and
 * pause_icon_size.
 */
public class TTATAdapter extends NativeAdapter {
    /**
     * Set by loadAd and read by startLoad, so a later load on the same adapter replaces it.
     */
    String unitId;

    @Override
    public void loadAd(Context context, Map<String, Object> extras, NativeAdLoadCallback callback) {
        unitId = (String) extras.get("slot_id");
        // Width and height default to 0 when absent; intExtra throws NumberFormatException for a
        // value that is not an integer.
        TTATInitManager.getInstance().initSDK(context, extras, false, new AdapterInitCallback(this, context, extras,
                TTATInitManager.intExtra(extras, "width", 0), TTATInitManager.intExtra(extras, "height", 0), callback));
    }

    void startLoad(Context context, Map<String, Object> extras, int width, int height, NativeAdLoadCallback listener) {
        // ad_num defaults to 1; this builder is reused below, and only types 3 and 4 add the
        // express size to it.
        AdSlot.Builder slot = new AdSlot.Builder().setCodeId(unitId).setAdCount(TTATInitManager.intExtra(extras, "ad_num", 1))
                .setImageAcceptedSize(width, height);
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        // A missing extra becomes the text "null" and so false; only "true" in any letter case, or
        // a Boolean true, gives true.
        boolean canInterrupt = Boolean.parseBoolean(String.valueOf(extras.get("can_interrupt_video")));
        Bitmap pauseIcon = (Bitmap) extras.get("pause_icon");
        int pauseIconSize = TTATInitManager.intExtra(extras, "pause_icon_size", 0);
        // Any unit_type outside 1 to 4, including an absent one (0), loads a plain feed ad.
        switch (TTATInitManager.intExtra(extras, "unit_type", 0)) {
            case 1:
                adNative.loadDrawFeedAd(slot.build(), new DrawFeedAdLoadListener(this, listener, context, canInterrupt, pauseIcon, pauseIconSize));
                break;
            case 2:
                adNative.loadNativeAd(slot.build(), new NativeAdLoadListener(this, listener, context, canInterrupt, pauseIcon, pauseIconSize));
                break;
            case 3:
                adNative.loadNativeExpressAd(slot.setExpressViewAcceptedSize(width, height).build(), new NativeExpressLoadListener(this, listener, context, canInterrupt));
                break;
            case 4:
                // Same request as type 3; only the load listener class differs.
                adNative.loadNativeExpressAd(slot.setExpressViewAcceptedSize(width, height).build(), new NativeExpressLoadVideoListener(this, listener, context, canInterrupt));
                break;
            default:
                adNative.loadFeedAd(slot.build(), new FeedAdLoadListener(this, listener, context, canInterrupt, pauseIcon, pauseIconSize));
        }
    }

    /**
     * Renders every express ad; the last render to finish reports those that rendered
     * (ExpressRenderCounter). An empty list has nothing to render and fails.
     */
    void renderExpressAds(List<TTATNativeExpressAd> ads, NativeAdLoadCallback listener) {
        if (ads.isEmpty()) {
            listener.onLoadFailed(this, AdError2.create("4001", "", "Return Ad list is empty."));
            return;
        }
        // A one-element array gives every counter of this call the same mutable count, so the
        // renders of one batch count down together; a batch of 3 ads starts at 3.
        int[] counter = {ads.size()};
        List<NativeAd> results = new ArrayList<>();
        for (TTATNativeExpressAd ad : ads) {
            // Set before render() is called, so the counter is in place when the render result
            // comes back.
            ad.interactionListener = new ExpressRenderCounter(this, counter, results, listener, ad);
            ad.expressAd.render();
        }
    }
}
