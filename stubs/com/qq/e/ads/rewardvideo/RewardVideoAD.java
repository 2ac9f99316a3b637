// Stand-in for the network SDK's rewarded video: loads and caches on request; shown over an activity, it plays to its end and rewards.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.SdkCore;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        SdkCore.load(posId, listener::onError, () -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD(Activity activity) {
        SdkCore.show(activity.findViewById(android.R.id.content), listener::onADClick, listener::onADClose);
        SdkCore.play(() -> {
            listener.onADShow();
            listener.onADExpose();
        }, () -> {
            listener.onVideoComplete();
            listener.onReward();
        });
    }
}
