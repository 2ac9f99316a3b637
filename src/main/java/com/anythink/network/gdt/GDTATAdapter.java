/*
 * Loads native ads in one of two modes once the SDK is initialised. loadNativeAd stores the extras
 * and hands off to init with an AdapterInitLoader that carries this adapter, the context and the
 * listener. doLoad reads the stored extras: unit_type "1" builds an express ad at the given width
 * and height, and any other value builds a unified ad. Both modes use the ad_num count and the
 * video flag.
 */
package com.anythink.network.gdt;

import android.content.Context;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;

import java.util.HashMap;
import java.util.Map;

import sdk.core.nativead.unit.api.NativeAdapter;
import sdk.core.nativead.unit.api.NativeLoadListener;

/**
 * Native adapter. Server extras: app_id, unit_id, unit_type ("1" express, else unified), ad_num,
 * video ("1" asks for video ads), and width and height for express views.
 */
public class GDTATAdapter extends NativeAdapter {
    /**
     * Replaced on every loadNativeAd; doLoad and number read it, so they depend on a load having
     * run first.
     */
    Map<String, Object> extraMap;

    /**
     * Maps each express SDK view to the native ad that wraps it.
     */
    final Map<NativeExpressADView, GDTATNativeAd> expressAdMap = new HashMap<>();

    @Override
    public void loadNativeAd(Context context, Map<String, Object> serverExtras, NativeLoadListener listener) {
        extraMap = serverExtras;
        GDTATInitManager.getInstance().initSDK(context, serverExtras, new AdapterInitLoader(this, context, listener));
    }

    void doLoad(Context context, NativeLoadListener listener) {
        String unitId = (String) extraMap.get("unit_id");
        // ad_num "2" gives 2, and a missing key gives 1.
        int count = number("ad_num", 1);
        boolean video = "1".equals(extraMap.get("video"));
        if ("1".equals(extraMap.get("unit_type"))) {
            new NativeExpressAD(context, number("width", 0), number("height", 0), unitId,
                    new NativeExpressLoadListener(this, listener, context)).loadAD(count, video);
        } else {
            new NativeUnifiedAD(context, unitId, new NativeUnifiedLoadListener(this, context, listener))
                    .loadData(count, video);
        }
    }

    private int number(String key, int fallback) {
        Object value = extraMap.get(key);
        // toString lets Integer and String values both parse. A non-numeric value throws
        // NumberFormatException, and a missing key returns the fallback.
        return value == null ? fallback : Integer.parseInt(value.toString());
    }
}
