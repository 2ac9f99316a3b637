// Stand-in for the network SDK's splash ad: a(container) fetches it and shows it there; its close button skips it.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.SdkCore;

public class SplashAD {
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchTimeout) {
        this.posId = posId;
        this.listener = listener;
    }

    public void a(ViewGroup container) {
        SdkCore.load(posId, listener::onNoAD, () -> {
            SdkCore.show(container, listener::onADClicked, listener::onADDismissed);
            listener.onADPresent();
        });
    }
}
