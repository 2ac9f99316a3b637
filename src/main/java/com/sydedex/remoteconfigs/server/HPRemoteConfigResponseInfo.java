/*
 * Holds one fetched "data" object in three forms: its full JSON text, which HPRemoteConfigBuilder
 * hashes, and its "config" and "analytics" objects as plain maps.
 */
package com.sydedex.remoteconfigs.server;

import com.sydedex.remoteconfigs.utils.DataTypeConversionUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * The parsed "data" of a successful fetch: its raw text, its "config" and its "analytics" object.
 */
public class HPRemoteConfigResponseInfo {

    private final String data;
    private final HashMap<String, Object> config;
    private final HashMap<String, Object> analytics;

    HPRemoteConfigResponseInfo(JSONObject data) throws JSONException {
        // The text covers every field of data, not just config and analytics.
        this.data = data.toString();
        // optJSONObject gives null for a key that is missing or not an object, and the converter
        // then returns null, so either map may be null.
        this.config = DataTypeConversionUtil.jsonObjectToHashMap(data.optJSONObject("config"));
        this.analytics = DataTypeConversionUtil.jsonObjectToHashMap(data.optJSONObject("analytics"));
    }

    public String getData() {
        return data;
    }

    public HashMap<String, Object> getConfig() {
        return config;
    }

    public HashMap<String, Object> getAnalytics() {
        return analytics;
    }
}
