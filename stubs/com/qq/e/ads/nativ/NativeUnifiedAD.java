// Stand-in for the network SDK's unified native loader: makes as many ads as asked, video ones if asked.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.SdkCore;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(int count, boolean video) {
        SdkCore.load(posId, listener::onNoAD, () -> {
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new NativeUnifiedADData(video));
            }
            listener.onADLoaded(ads);
        });
    }
}
