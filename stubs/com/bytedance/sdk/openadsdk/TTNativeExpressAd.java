// Stand-in for the ad SDK's express ad: render makes its view at the slot's express size (zero fails);
// placed or shown in a dialog, it can be clicked, disliked (long click) and closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd extends ViewAd {
    private final AdSlot slot;

    TTNativeExpressAd(Context context, AdSlot slot) {
        super(new View(context));
        this.slot = slot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        ExpressAdInteractionListener renderListener = (ExpressAdInteractionListener) listener;
        if (renderListener == null) {
            return;
        }
        if (slot.expressWidth > 0 && slot.expressHeight > 0) {
            renderListener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        } else {
            renderListener.onRenderFail(view, "Express view size is zero", 107);
        }
    }

    /**
     * This and the next setter do nothing here, while the SDK sets the carousel interval and
     * whether a tap may pause the video.
     */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        String[] reasons = {"Not interested"};
        view.setOnLongClickListener(v -> {
            new AlertDialog.Builder(activity)
                    .setItems(reasons, (dialog, which) -> callback.onSelected(which, reasons[which]))
                    .setOnCancelListener(dialog -> callback.onCancel())
                    .show();
            return true;
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        AdDialog.show(activity, view, ((AdInteractionListener) listener)::onAdDismiss);
    }

    /**
     * Frees nothing in this stub, while the SDK releases the ad's resources.
     */
    public void destroy() {
    }

    public interface ExpressAdInteractionListener extends ViewAdListener {
        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
