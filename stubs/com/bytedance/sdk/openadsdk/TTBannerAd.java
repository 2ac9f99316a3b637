// Stand-in for the ad SDK's banner ad: a view of the slot's image size.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTBannerAd extends ViewAd {
    TTBannerAd(Context context, AdSlot slot) {
        super(new View(context));
        view.setLayoutParams(new ViewGroup.LayoutParams(slot.width, slot.height));
    }

    public View getBannerView() {
        return view;
    }

    public void setBannerInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public interface AdInteractionListener extends ViewAdListener {
    }
}
