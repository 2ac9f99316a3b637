// Stand-in for the network SDK's base ad view: shown when attached, clicked, and closed by its close button (child 0).
package com.qq.e.comm;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AdFrame extends FrameLayout {
    protected AdFrame(Context context) {
        super(context);
        SdkCore.wire(this, this::clicked, this::closed);
    }

    protected abstract void shown();

    protected abstract void clicked();

    protected abstract void closed();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        shown();
    }
}
