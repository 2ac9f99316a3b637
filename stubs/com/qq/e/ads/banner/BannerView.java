// Stand-in for the network SDK's banner view: shown when attached; a click opens its landing overlay and leaves the app.
package com.qq.e.ads.banner;

import android.app.Activity;

import com.qq.e.comm.AdFrame;
import com.qq.e.comm.AdViewListener;
import com.qq.e.comm.SdkCore;

public class BannerView extends AdFrame {
    private final String posId;
    protected AdViewListener listener;

    public BannerView(Activity activity, String posId) {
        super(activity);
        this.posId = posId;
    }

    public void setADListener(BannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        SdkCore.load(posId, listener::onNoAD, this::received);
    }

    protected void received() {
        ((BannerADListener) listener).onADReceiv();
    }

    @Override
    protected void shown() {
        listener.onADExposure();
    }

    /**
     * A click here reports the overlay opened, the app left and the overlay closed, all at once
     * and with nothing shown; the SDK reports each only as it happens.
     */
    @Override
    protected void clicked() {
        listener.onADClicked();
        listener.onADOpenOverlay();
        listener.onADLeftApplication();
        listener.onADCloseOverlay();
    }

    @Override
    protected void closed() {
        listener.onADClosed();
    }
}
