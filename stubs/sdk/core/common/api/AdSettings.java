// Stand-in for the ad-mediation host's interstitial settings: the size the host gives the ad.
package sdk.core.common.api;

public final class AdSettings {
    public final int width;
    public final int height;

    public AdSettings(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
