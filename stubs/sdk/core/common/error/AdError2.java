// Stand-in for the ad-mediation host's older error factory name; it makes the host's one load error.
package sdk.core.common.error;

import sdk.core.common.entity.AdLoadError;
import sdk.core.common.entity.AdLoadErrorFactory;

public final class AdError2 {
    private AdError2() {
    }

    public static AdLoadError create(String code, String platformCode, String platformMessage) {
        return AdLoadErrorFactory.create(code, platformCode, platformMessage);
    }
}
