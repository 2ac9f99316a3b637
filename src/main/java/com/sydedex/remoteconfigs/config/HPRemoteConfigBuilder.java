package com.sydedex.remoteconfigs.config;

import com.sydedex.remoteanalytics.util.Logger;
import com.sydedex.remoteconfigs.server.HPRemoteConfigResponseInfo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Builds an HPRemoteConfig from a server reply. The MD5 is taken over the reply's raw data, so
 * the same data always gives the same MD5 and changed data a different one.
 */
public class HPRemoteConfigBuilder {

    public HPRemoteConfig buildRemoteConfig(HPRemoteConfigResponseInfo responseInfo) {
        if (responseInfo == null || responseInfo.getData() == null) {
            return null;
        }
        return new HPRemoteConfig(responseInfo.getConfig(), responseInfo.getAnalytics(), md5(responseInfo.getData()));
    }

    private static String md5(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            Logger.e("HPRemoteConfigBuilder md5 failed. error: " + e.getMessage());
            return null;
        }
    }
}
