// Stand-in for the ad-mediation host's native ad base: the host shows the ad in its container and hears its clicks.
package sdk.core.nativead.api.base;

import android.view.ViewGroup;

public abstract class NativeAd {
    private EventListener eventListener;

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void notifyAdClicked() {
        if (eventListener != null) {
            eventListener.onAdClicked(this);
        }
    }

    public abstract void prepare(ViewGroup container);

    public interface EventListener {
        void onAdClicked(NativeAd ad);
    }
}
