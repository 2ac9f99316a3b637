// Stand-in for the network SDK's unified interstitial ad: the interstitial one, whose video is cached once received.
package com.qq.e.ads.interstitial2;

import android.content.Context;

import com.qq.e.ads.interstitial.InterstitialAD;

public class UnifiedInterstitialAD extends InterstitialAD {
    public UnifiedInterstitialAD(Context context, String posId, UnifiedInterstitialADListener listener) {
        super(context, posId, listener);
    }

    @Override
    protected void received() {
        super.received();
        ((UnifiedInterstitialADListener) listener).onVideoCached();
    }
}
