// Stand-in for the ad SDK's native ad: the host's view, registered with it, reports clicks.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

public class TTNativeAd {
    public void registerViewForInteraction(ViewGroup container, AdInteractionListener listener) {
        container.setOnClickListener(v -> listener.onAdClicked(v, this));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);
    }
}
