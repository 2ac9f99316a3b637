// Stand-in for the network SDK's banner listener (onADReceiv as the SDK names it).
package com.qq.e.ads.banner;

import com.qq.e.comm.AdViewListener;

public interface BannerADListener extends AdViewListener {
    void onADReceiv();
}
