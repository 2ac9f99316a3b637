// Stand-in for the ad-mediation host's adapter base: the host sets the tracking info before a load.
package sdk.core.common.base;

import sdk.core.common.entity.TrackingInfo;

public abstract class BaseAdapter {
    private TrackingInfo trackingInfo;

    public TrackingInfo getTrackingInfo() {
        return trackingInfo;
    }

    public void setTrackingInfo(TrackingInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }
}
