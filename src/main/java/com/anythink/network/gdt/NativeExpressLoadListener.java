package com.anythink.network.gdt;

import android.content.Context;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import sdk.core.common.entity.AdLoadError;
import sdk.core.common.entity.AdLoadErrorFactory;
import sdk.core.nativead.unit.api.NativeAdItem;
import sdk.core.nativead.unit.api.NativeLoadListener;

/**
 * Handles an express native ad request. Each loaded NativeExpressADView is wrapped in a
 * GDTATNativeAd, recorded in the adapter's expressAdMap, and returned to the NativeLoadListener as
 * one batch. Later per-view callbacks look up that map to find the matching wrapper, so clicks and
 * closes reach the right ad object. No-fill and render failures are both reported to the same
 * listener as load errors.
 */
final class NativeExpressLoadListener implements NativeExpressAD.NativeExpressADListener {

    final NativeLoadListener callback;

    final GDTATAdapter adapter;

    final Context context;

    NativeExpressLoadListener(GDTATAdapter gdtatAdapter, NativeLoadListener listener, Context ctx) {
        adapter = gdtatAdapter;
        callback = listener;
        context = ctx;
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        // Views with no entry in expressAdMap (ones that never passed through onADLoaded) are
        // skipped.
        GDTATNativeAd ad = adapter.expressAdMap.get(nativeExpressADView);
        if (ad != null) {
            ad.notifyAdClicked();
        }
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // A close on an express view is reported to its wrapper as a dislike click.
        GDTATNativeAd ad = adapter.expressAdMap.get(nativeExpressADView);
        if (ad != null) {
            ad.notifyAdDislikeClick();
        }
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // Results are delivered only when the list holds at least one view.
        if (list.size() > 0) {
            List<NativeAdItem> adList = new ArrayList<>();
            for (NativeExpressADView expressADView : list) {
                GDTATNativeAd ad = new GDTATNativeAd(context, expressADView, callback);
                adList.add(ad);
                // Registering each view here is what lets onADClicked and onADClosed find its
                // wrapper later.
                adapter.expressAdMap.put(expressADView, ad);
            }
            if (callback != null) {
                // All wrappers go out in one call; with three views, the listener receives a
                // single list of three GDTATNativeAd items.
                callback.onAdCacheLoaded(adapter, adList);
            }
        }
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onNoAD(AdError adError) {
        if (callback != null) {
            // The SDK error code is turned into a string by concatenation, and the SDK message is
            // passed as given.
            AdLoadError error = AdLoadErrorFactory.create("4001", adError.getErrorCode() + "", adError.getErrorMsg());
            callback.onAdLoadError(adapter, error);
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        if (callback != null) {
            // Render failures carry no SDK code, so the second field is empty and the message
            // names the callback.
            AdLoadError error = AdLoadErrorFactory.create("4001", "", "onRenderFail");
            callback.onAdLoadError(adapter, error);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }
}
