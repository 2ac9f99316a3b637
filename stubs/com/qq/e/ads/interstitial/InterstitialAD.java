// Stand-in for the network SDK's interstitial ad: loads on request, shows over an activity, a() destroys it.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.SdkCore;

public class InterstitialAD {
    private final String posId;
    protected InterstitialADListener listener;

    public InterstitialAD(Context context, String posId, InterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        SdkCore.load(posId, listener::onNoAD, this::received);
    }

    protected void received() {
        listener.onADReceive();
    }

    public void show(Activity activity) {
        SdkCore.show(activity.findViewById(android.R.id.content), () -> {
            listener.onADClicked();
            listener.onADLeftApplication();
        }, () -> listener.onADClosed());
        listener.onADOpened();
        listener.onADExposure();
    }

    /** Destroys the ad: no callback comes after. */
    public void a() {
        listener = null;
    }
}
