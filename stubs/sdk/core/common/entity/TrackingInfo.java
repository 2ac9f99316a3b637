// Stand-in for the ad-mediation host's tracking info, which the host hands to each adapter it loads.
package sdk.core.common.entity;

public class TrackingInfo {
    private final String requestId;
    private final String unitId;

    public TrackingInfo(String requestId, String unitId) {
        this.requestId = requestId;
        this.unitId = unitId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getUnitId() {
        return unitId;
    }
}
