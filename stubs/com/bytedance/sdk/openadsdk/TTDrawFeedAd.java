// Stand-in for the ad SDK's draw feed ad, a feed ad whose video the app may let a tap pause.
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;

public class TTDrawFeedAd extends TTFeedAd {
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void setPauseIcon(Bitmap icon, int size) {
    }
}
