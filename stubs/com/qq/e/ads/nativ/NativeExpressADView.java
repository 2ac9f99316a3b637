// Stand-in for the network SDK's express native view: renders itself; shown when attached (a video then plays), clicked, closed.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.AdFrame;
import com.qq.e.comm.SdkCore;

public class NativeExpressADView extends AdFrame {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final boolean renders;
    private final boolean video;
    private MediaListener mediaListener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener, boolean renders, boolean video) {
        super(context);
        this.listener = listener;
        this.renders = renders;
        this.video = video;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * Success or failure here is fixed when the view is made and reported at once; the SDK decides
     * it by rendering the ad's template.
     */
    public void render() {
        if (renders) {
            listener.onRenderSuccess(this);
        } else {
            listener.onRenderFail(this);
        }
    }

    @Override
    protected void shown() {
        listener.onADExposure(this);
        if (video) {
            SdkCore.play(mediaListener::onVideoStart, mediaListener::onVideoComplete);
        }
    }

    @Override
    protected void clicked() {
        listener.onADClicked(this);
    }

    @Override
    protected void closed() {
        listener.onADClosed(this);
    }
}
