// Stand-in for the part that the network SDK's two banner listeners share.
package com.qq.e.comm;

import com.qq.e.comm.util.AdError;

public interface AdViewListener {
    void onNoAD(AdError adError);

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();

    void onADOpenOverlay();

    void onADCloseOverlay();
}
