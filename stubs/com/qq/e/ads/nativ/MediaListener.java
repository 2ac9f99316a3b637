// Stand-in for the network SDK's video listener of an express native view.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface MediaListener {
    void onVideoReady(long videoDuration);

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(AdError adError);

    void onReplayButtonClicked();

    void onADButtonClicked();

    void onFullScreenChanged(boolean inFullScreen);
}
