// Stand-in for the ad SDK's splash ad: a full-size view whose time is over five seconds after it shows.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTSplashAd extends ViewAd {
    TTSplashAd(Context context) {
        super(new View(context));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    void shown() {
        view.postDelayed(((AdInteractionListener) listener)::onAdTimeOver, 5000);
    }

    public interface AdInteractionListener extends ViewAdListener {
        void onAdTimeOver();
    }
}
