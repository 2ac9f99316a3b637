/*
 * Logs every media callback of a native video ad under GDTATNativeAd.TAG. Only start and
 * completion are forwarded to the ad, as notifyAdVideoStart and notifyAdVideoEnd. Pause, ready,
 * replay, button, full-screen and error events are logged and nothing more.
 */
package com.anythink.network.gdt;

import android.util.Log;

import com.qq.e.ads.nativ.MediaListener;
import com.qq.e.comm.util.AdError;

final class NativeVideoLogListener implements MediaListener {
    final GDTATNativeAd nativeAd;
    NativeVideoLogListener(GDTATNativeAd ad) {
        nativeAd = ad;
    }

    @Override
    public void onADButtonClicked() {
        Log.i(GDTATNativeAd.TAG, "onADButtonClicked");
    }

    @Override
    public void onFullScreenChanged(boolean inFullScreen) {
        Log.i(GDTATNativeAd.TAG, "onFullScreenChanged, inFullScreen = " + inFullScreen);
    }

    @Override
    public void onReplayButtonClicked() {
        Log.i(GDTATNativeAd.TAG, "onReplayButtonClicked");
    }

    @Override
    public void onVideoComplete() {
        Log.i(GDTATNativeAd.TAG, "onVideoComplete");
        // The log line is written first and the end notification is forwarded after it.
        nativeAd.notifyAdVideoEnd();
    }

    @Override
    public void onVideoError(AdError adError) {
        // %d takes the SDK error code and %s the message, for example "onVideoError, errorCode: 5,
        // errorMsg: timeout"; the error is logged only, not forwarded.
        Log.i(GDTATNativeAd.TAG, String.format("onVideoError, errorCode: %d, errorMsg: %s", adError.getErrorCode(), adError.getErrorMsg()));
    }

    @Override
    public void onVideoPause() {
        Log.i(GDTATNativeAd.TAG, "onVideoPause");
    }

    @Override
    public void onVideoReady(long videoDuration) {
        Log.i(GDTATNativeAd.TAG, "onVideoReady, videoDuration = " + videoDuration);
    }

    @Override
    public void onVideoStart() {
        Log.i(GDTATNativeAd.TAG, "onVideoStart");
        // The start notification is sent after the log line, in the same order as completion.
        nativeAd.notifyAdVideoStart();
    }
}
