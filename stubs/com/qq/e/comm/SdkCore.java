// Stand-in for the network SDK's core: its init, its fill rule, and the ad views and video play its ads share.
package com.qq.e.comm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import java.util.function.Consumer;

public final class SdkCore {
    private SdkCore() {
    }

    /** Init succeeds for a numeric app id. */
    public static boolean init(Context context, String appId) {
        return appId != null && appId.matches("\\d+");
    }

    /** An empty slot id gets the no-fill error; any other is filled. */
    public static void load(String posId, Consumer<AdError> noAd, Runnable fill) {
        if (posId == null || posId.isEmpty()) {
            noAd.accept(new AdError(5004, "No ad for slot"));
        } else {
            fill.run();
        }
    }

    /** A click on the ad runs click; its close button (child 0) takes the ad off screen and runs close. */
    static void wire(ViewGroup ad, Runnable click, Runnable close) {
        ad.setOnClickListener(v -> click.run());
        View closeButton = new View(ad.getContext());
        closeButton.setOnClickListener(v -> {
            ((ViewGroup) ad.getParent()).removeView(ad);
            close.run();
        });
        ad.addView(closeButton, 0);
    }

    /** Puts a full-size ad view into parent (an activity's content or a host container). */
    public static void show(ViewGroup parent, Runnable click, Runnable close) {
        FrameLayout ad = new FrameLayout(parent.getContext());
        wire(ad, click, close);
        parent.addView(ad, new ViewGroup.LayoutParams(-1, -1));
    }

    /** Starts a video now; it plays to its end on the main looper. */
    public static void play(Runnable start, Runnable end) {
        start.run();
        new Handler(Looper.getMainLooper()).post(end);
    }
}
