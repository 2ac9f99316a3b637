// Stand-in for the network SDK's unified banner view: shown when attached, clicked, closed.
package com.qq.e.ads.banner2;

import android.app.Activity;

import com.qq.e.comm.AdFrame;
import com.qq.e.comm.SdkCore;

public class UnifiedBannerView extends AdFrame {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        SdkCore.load(posId, listener::onNoAD, listener::onADReceive);
    }

    @Override
    protected void shown() {
        listener.onADExposure();
    }

    @Override
    protected void clicked() {
        listener.onADClicked();
        listener.onADLeftApplication();
    }

    @Override
    protected void closed() {
        listener.onADClosed();
    }
}
