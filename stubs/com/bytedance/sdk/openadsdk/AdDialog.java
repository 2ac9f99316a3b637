// Stand-in piece shared by the ad SDK's full-screen ads: the dialog that shows them over the activity.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

final class AdDialog {
    private AdDialog() {
    }

    static void show(Activity activity, View content, Runnable closed) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> closed.run());
        dialog.show();
    }
}
