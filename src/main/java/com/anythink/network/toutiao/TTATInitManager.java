package com.anythink.network.toutiao;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Initialises the SDK before the loads of every adapter, and keeps the ads being shown, by the
 * host's unit id, until they close.
 */
public final class TTATInitManager {
    private static final TTATInitManager INSTANCE = new TTATInitManager();

    final Handler handler = new Handler(Looper.getMainLooper());
    final List<InitCallback> waiting = new ArrayList<>();
    final Map<String, Object> ads = new HashMap<>();
    // The app id whose init is done.
    String initAppId;

    private TTATInitManager() {
    }

    public static TTATInitManager getInstance() {
        return INSTANCE;
    }

    static int intExtra(Map<String, Object> extras, String key, int fallback) {
        Object value = extras.get(key);
        return value == null ? fallback : Integer.parseInt(value.toString());
    }

    /**
     * The first load for an app id starts the init and waits, as do the loads that come while it
     * runs; once it is done, loads for that app id go straight on. Immediate init reports done at
     * once, otherwise a second later.
     */
    void initSDK(Context context, Map<String, Object> extras, boolean immediate, InitCallback callback) {
        String appId = (String) extras.get("app_id");
        if (initAppId != null && initAppId.equals(appId)) {
            callback.onFinish();
            return;
        }
        waiting.add(callback);
        if (waiting.size() == 1) {
            handler.post(new SdkInitRunnable(this, context, appId, (int[]) extras.get("download_network_types"), callback, immediate));
        }
    }

    void addAd(String unitId, Object ad) {
        ads.put(unitId, ad);
    }

    void removeAd(String unitId) {
        ads.remove(unitId);
    }

    void onAdClosed(String unitId) {
        removeAd(unitId);
    }

    interface InitCallback {
        void onFinish();
    }
}
