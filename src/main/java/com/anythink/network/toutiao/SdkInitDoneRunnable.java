package com.anythink.network.toutiao;

import java.util.ArrayList;
import java.util.List;

/**
 * Posted by SdkInitRunnable after the SDK's init: init is then done for its app id, and every
 * waiting load goes on.
 */
final class SdkInitDoneRunnable implements Runnable {
    final SdkInitRunnable init;

    SdkInitDoneRunnable(SdkInitRunnable init) {
        this.init = init;
    }

    @Override
    public void run() {
        TTATInitManager manager = init.manager;
        manager.initAppId = init.appId;
        List<TTATInitManager.InitCallback> callbacks = new ArrayList<>(manager.waiting);
        manager.waiting.clear();
        for (TTATInitManager.InitCallback callback : callbacks) {
            callback.onFinish();
        }
    }
}
