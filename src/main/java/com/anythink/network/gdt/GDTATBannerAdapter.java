package com.anythink.network.gdt;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.Map;

import sdk.core.ad.unit.api.AdLoadListener;
import sdk.core.banner.unit.api.BannerAdapter;
import sdk.core.banner.unit.api.BannerEventCallback;

/**
 * Banner adapter. Server extras: app_id, unit_id, unit_version ("2" unified banner, else banner).
 * The load context must be an Activity.
 */
public class GDTATBannerAdapter extends BannerAdapter {
    private static final String TAG = "GDTATBannerAdapter";

    AdLoadListener loadListener;

    BannerEventCallback eventListener;

    /** The unit whose events these are: its unit id. */
    String eventSource;

    View bannerView;

    private Map<String, Object> extras;

    @Override
    public void load(Context context, Map<String, Object> serverExtras, AdLoadListener loadListener,
            BannerEventCallback eventListener) {
        this.loadListener = loadListener;
        this.eventListener = eventListener;
        extras = serverExtras;
        eventSource = (String) serverExtras.get("unit_id");
        GDTATInitManager.getInstance().initSDK(context, serverExtras, new BannerInitCallback(this, context));
    }

    /** Each load drops the view of the one before. */
    void start(Activity activity) {
        bannerView = null;
        if ("2".equals(extras.get("unit_version"))) {
            UnifiedBannerView view = new UnifiedBannerView(activity, eventSource, new UnifiedBannerEventListener(this));
            bannerView = view;
            view.loadAD();
        } else {
            BannerView view = new BannerView(activity, eventSource);
            view.setADListener(new BannerADEventListener(this, view));
            view.loadAD();
        }
    }

    /** Events the host has no callback for are logged. */
    void handleAdEvent(String source, String event) {
        Log.i(TAG, source + ": " + event);
    }

    @Override
    public View getBannerView() {
        return bannerView;
    }
}
