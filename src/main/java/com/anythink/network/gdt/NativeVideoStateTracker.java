/*
 * Behaves exactly like NativeVideoStateListener: it forwards only video start and completion to
 * its GDTATNativeAd and ignores all other media events, including errors.
 */
package com.anythink.network.gdt;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

final class NativeVideoStateTracker implements NativeADMediaListener {
    final GDTATNativeAd nativeAd;
    NativeVideoStateTracker(GDTATNativeAd ad) {
        nativeAd = ad;
    }

    @Override
    public void onVideoClicked() {
    }

    @Override
    public void onVideoCompleted() {
        // Completion is forwarded without checking whether a start was seen first.
        nativeAd.notifyAdVideoEnd();
    }

    @Override
    public void onVideoError(AdError adError) {
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoaded(int videoDuration) {
    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoReady() {
    }

    @Override
    public void onVideoResume() {
    }

    @Override
    public void onVideoStart() {
        nativeAd.notifyAdVideoStart();
    }

    @Override
    public void onVideoStop() {
    }
}
