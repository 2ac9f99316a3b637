package com.sydedex.remoteconfigs.config;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One remote config as the server sent it: the key-value config, the analytics entries
 * ("constant", "variate", "filter") and the MD5 of the data they came from. Serializable, so
 * HPConfigSerializableHelper can save it.
 */
public class HPRemoteConfig implements Serializable {

    /**远程配置**/
    private final HashMap<String, Object> config;
    /**埋点配置**/
    private final HashMap<String, Object> analytics;
    /**配置数据的MD5**/
    private final String remoteConfigDataMd5;

    public HPRemoteConfig(HashMap<String, Object> config, HashMap<String, Object> analytics, String remoteConfigDataMd5) {
        this.config = config;
        this.analytics = analytics;
        this.remoteConfigDataMd5 = remoteConfigDataMd5;
    }

    public HashMap<String, Object> getConfig() {
        return config;
    }

    public HashMap<String, Object> getAnalytics() {
        return analytics;
    }

    public String getRemoteConfigDataMd5() {
        return remoteConfigDataMd5;
    }

    @Override
    public String toString() {
        return "HPRemoteConfig{config=" + config + ", analytics=" + analytics + ", md5=" + remoteConfigDataMd5 + "}";
    }
}
