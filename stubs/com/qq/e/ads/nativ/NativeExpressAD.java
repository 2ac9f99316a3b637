// Stand-in for the network SDK's express native loader: as many views as asked, each rendering at a size with both sides positive.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.SdkCore;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    private final boolean renders;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, int width, int height, String posId, NativeExpressADListener listener) {
        this.context = context;
        // A side that is not positive makes every view's render fail here, while the SDK takes
        // negative sizes to mean full width or automatic height.
        this.renders = width > 0 && height > 0;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD(int count, boolean video) {
        SdkCore.load(posId, listener::onNoAD, () -> {
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                views.add(new NativeExpressADView(context, listener, renders, video));
            }
            listener.onADLoaded(views);
        });
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> list);

        void onNoAD(AdError adError);

        void onRenderSuccess(NativeExpressADView view);

        void onRenderFail(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        void onADCloseOverlay(NativeExpressADView view);
    }
}
