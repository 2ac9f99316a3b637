// Stand-in for the ad SDK's interaction ad, shown in a dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public class TTInteractionAd {
    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Here the ad is a blank view in a dialog, and a click only reports the click; the SDK shows
     * the ad's own creative.
     */
    public void showInteractionAd(Activity activity) {
        View view = new View(activity);
        view.setOnClickListener(v -> listener.onAdClicked());
        AdDialog.show(activity, view, listener::onAdDismiss);
        listener.onAdShow();
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }
}
