/*
 * Turns a self-rendered native ad response into GDTATNativeAd items for a NativeLoadListener. A
 * non-empty list is wrapped item by item and delivered in a single onAdCacheLoaded call. A null or
 * empty list, and an SDK no-fill, are both reported through onAdLoadError.
 */
package com.anythink.network.gdt;

import android.content.Context;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import sdk.core.common.entity.AdLoadError;
import sdk.core.common.entity.AdLoadErrorFactory;
import sdk.core.nativead.unit.api.NativeAdItem;
import sdk.core.nativead.unit.api.NativeLoadListener;

final class NativeUnifiedLoadListener implements NativeADUnifiedListener {
    final Context context;

    final GDTATAdapter adapter;

    final NativeLoadListener callback;

    NativeUnifiedLoadListener(GDTATAdapter gdtAdapter, Context ctx, NativeLoadListener listener) {
        adapter = gdtAdapter;
        context = ctx;
        callback = listener;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        List<NativeAdItem> adList = new ArrayList<>();
        // Null and empty lists are treated the same way: as a load failure, not as a success with
        // zero ads.
        if(list != null && list.size() > 0) {
            for(NativeUnifiedADData adData : list) {
                // Every wrapper gets the same callback, so later events from any item reach this
                // one listener.
                GDTATNativeAd nativeAd = new GDTATNativeAd(context, adData, callback);
                adList.add(nativeAd);
            }

            if(callback != null) {
                callback.onAdCacheLoaded(adapter, adList);
            }
        } else {
            AdLoadError error = AdLoadErrorFactory.create("4001", "", "Ad list is empty");
            if(callback != null) {
                callback.onAdLoadError(adapter, error);
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // The SDK error code becomes a string by concatenation, and the message is passed as
        // given.
        AdLoadError error = AdLoadErrorFactory.create("4001", adError.getErrorCode() + "", adError.getErrorMsg());
        if(callback != null) {
            callback.onAdLoadError(adapter, error);
        }

    }
}
