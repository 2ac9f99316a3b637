// Stand-in for the network SDK's unified banner view: the banner view, with its listener given at construction.
package com.qq.e.ads.banner2;

import android.app.Activity;

import com.qq.e.ads.banner.BannerView;

public class UnifiedBannerView extends BannerView {
    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity, posId);
        this.listener = listener;
    }

    @Override
    protected void received() {
        ((UnifiedBannerADListener) listener).onADReceive();
    }
}
