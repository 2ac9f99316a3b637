// Stand-in for the ad-mediation host's error factory: host code, network code, network message.
package sdk.core.common.entity;

public final class AdLoadErrorFactory {
    private AdLoadErrorFactory() {
    }

    public static AdLoadError create(String code, String platformCode, String platformMessage) {
        return new AdLoadError(code, platformCode, platformMessage);
    }
}
