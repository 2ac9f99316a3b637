package com.anythink.network.gdt;

import android.content.Context;
import android.view.View;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

import sdk.core.nativead.unit.api.NativeAdItem;
import sdk.core.nativead.unit.api.NativeLoadListener;

/**
 * One native ad: an express view, which renders itself and is shown as it is, or unified ad data,
 * which the host renders into its own view and binds with prepare.
 */
public class GDTATNativeAd extends NativeAdItem {
    static final String TAG = "GDTATNativeAd";

    final NativeUnifiedADData unifiedAdData;

    private final NativeExpressADView expressView;

    boolean hasAttached;

    GDTATNativeAd(Context context, NativeUnifiedADData adData, NativeLoadListener listener) {
        super(listener);
        unifiedAdData = adData;
        expressView = null;
    }

    GDTATNativeAd(Context context, NativeExpressADView view, NativeLoadListener listener) {
        super(listener);
        unifiedAdData = null;
        expressView = view;
        view.setMediaListener(new NativeVideoLogListener(this));
        view.render();
    }

    @Override
    public View getAdView() {
        return expressView;
    }

    /**
     * Binds a unified ad before its view is attached: clicks on clickViews are the SDK's, the rest
     * of the view hands its clicks on; a video starts on the first attach.
     */
    @Override
    public void prepare(View view, List<View> clickViews) {
        if (unifiedAdData == null) {
            return;
        }
        unifiedAdData.bindAdToView(clickViews, new NativeAdEventListener(this), new NativeVideoStateListener(this));
        view.setOnClickListener(new NativeClickListener(this));
        view.addOnAttachStateChangeListener(new NativeViewAttachListener(this));
    }
}
