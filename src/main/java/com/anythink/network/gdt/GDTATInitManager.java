package com.anythink.network.gdt;

import android.content.Context;

import com.qq.e.comm.SdkCore;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the SDK init that every load goes through first, and holds each loaded ad by request id
 * until it is closed.
 */
public class GDTATInitManager {
    private static final GDTATInitManager INSTANCE = new GDTATInitManager();

    final Map<String, Object> loadedAds = new HashMap<>();

    public static GDTATInitManager getInstance() {
        return INSTANCE;
    }

    void initSDK(Context context, Map<?, ?> serverExtras, OnInitCallback callback) {
        if (SdkCore.init(context, (String) serverExtras.get("app_id"))) {
            callback.onSuccess();
        } else {
            callback.onError();
        }
    }

    void putLoadedAd(String requestId, Object ad) {
        loadedAds.put(requestId, ad);
    }

    void removeLoadedAd(String requestId) {
        loadedAds.remove(requestId);
    }

    interface OnInitCallback {
        void onSuccess();

        void onError();
    }
}
