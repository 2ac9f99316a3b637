// Stand-in for the network SDK's unified native ad: binds the host's views, plays its video (pattern 2).
package com.qq.e.ads.nativ;

import android.view.View;

import com.qq.e.comm.SdkCore;

import java.util.List;

public class NativeUnifiedADData {
    private final boolean video;
    private NativeADMediaListener mediaListener;

    NativeUnifiedADData(boolean video) {
        this.video = video;
    }

    /** Clicks on clickViews are the SDK's and go to eventListener; the video reports to mediaListener. */
    public void bindAdToView(List<View> clickViews, NativeADEventListener eventListener, NativeADMediaListener mediaListener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> eventListener.onADClicked());
        }
        this.mediaListener = mediaListener;
    }

    /** The host hands on a click on view; the SDK opens the landing page and reports nothing. */
    public void a(View view) {
    }

    /** The ad's pattern: 2 is a video. */
    public int c() {
        return video ? 2 : 1;
    }

    /** Mutes the video or not; the stand-in plays no sound. */
    public void a(boolean muted) {
    }

    /** Starts the video. */
    public void k() {
        SdkCore.play(mediaListener::onVideoStart, mediaListener::onVideoCompleted);
    }
}
