// Stand-in for the ad-mediation host's native ad base: the host shows its view or binds its own; events reach the host's listener.
package sdk.core.nativead.unit.api;

import android.view.View;

import java.util.List;

public abstract class NativeAdItem {
    private final NativeLoadListener listener;

    protected NativeAdItem(NativeLoadListener listener) {
        this.listener = listener;
    }

    /** The network's own view, or null when the host renders the ad and binds it with prepare. */
    public abstract View getAdView();

    public abstract void prepare(View view, List<View> clickViews);

    public final void notifyAdClicked() {
        listener.onAdClicked(this);
    }

    public final void notifyAdDislikeClick() {
        listener.onAdDislikeClick(this);
    }

    public final void notifyAdVideoStart() {
        listener.onAdVideoStart(this);
    }

    public final void notifyAdVideoEnd() {
        listener.onAdVideoEnd(this);
    }
}
