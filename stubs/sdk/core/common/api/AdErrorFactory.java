// Stand-in for the ad-mediation host's public error factory; it makes the host's one load error.
package sdk.core.common.api;

import sdk.core.common.entity.AdLoadError;
import sdk.core.common.entity.AdLoadErrorFactory;

public final class AdErrorFactory {
    private AdErrorFactory() {
    }

    public static AdLoadError create(String code, String platformCode, String platformMessage) {
        return AdLoadErrorFactory.create(code, platformCode, platformMessage);
    }
}
