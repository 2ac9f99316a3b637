// Stand-in for the ad-mediation host's banner load parameters: the size the host gives the banner.
package sdk.core.ad.api;

public final class AdLoadParams {
    public final int width;
    public final int height;

    public AdLoadParams(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
