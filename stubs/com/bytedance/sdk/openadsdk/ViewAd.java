// Stand-in piece shared by the ad SDK's ads that hand out a view: a click on the view and its showing go to the ad's listener.
package com.bytedance.sdk.openadsdk;

import android.view.View;

abstract class ViewAd {
    final View view;
    ViewAdListener listener;

    ViewAd(View view) {
        this.view = view;
        view.setOnClickListener(v -> listener.onAdClicked(v, 0));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow(v, 0);
                shown();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    void shown() {
    }

    interface ViewAdListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }
}
