// Stand-in for the ad-mediation host's load error: the one error type that every adapter listener takes.
package sdk.core.common.entity;

public class AdLoadError {
    private final String code;
    private final String platformCode;
    private final String platformMessage;

    AdLoadError(String code, String platformCode, String platformMessage) {
        this.code = code;
        this.platformCode = platformCode;
        this.platformMessage = platformMessage;
    }

    public String getCode() {
        return code;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformMessage() {
        return platformMessage;
    }

    @Override
    public String toString() {
        return "AdLoadError{code=" + code + ", platformCode=" + platformCode + ", platformMessage=" + platformMessage + "}";
    }
}
