// Stand-in for the network SDK's unified interstitial listener: the interstitial one, with the video cached.
package com.qq.e.ads.interstitial2;

import com.qq.e.ads.interstitial.InterstitialADListener;

public interface UnifiedInterstitialADListener extends InterstitialADListener {
    void onVideoCached();
}
