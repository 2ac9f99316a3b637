// Stand-in for the network SDK's unified banner listener.
package com.qq.e.ads.banner2;

import com.qq.e.comm.AdViewListener;

public interface UnifiedBannerADListener extends AdViewListener {
    void onADReceive();
}
