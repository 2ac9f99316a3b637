/*
 * Holds the SDK's remote configuration in static state: app-set defaults, the active config and
 * the newest fetched config. init must run before fetchConfig. fetchConfig first applies the
 * config saved on disk by the previous fetch, then requests a new one from the server, saves it,
 * and notifies the listener if its MD5 differs. A fetched config takes effect only on active() or
 * on the next fetchConfig, which loads it from disk. Typed getters prefer the active config over
 * defaults, and every change of the active config broadcasts its analytics sections locally.
 */
package com.sydedex.remoteconfigs.config;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.sydedex.remoteconfigs.server.HPRemoteConfigResponseInfo;
import com.sydedex.remoteconfigs.server.HPRemoteConfigServer;
import com.sydedex.remoteconfigs.utils.DataTypeConversionUtil;
import com.sydedex.remoteanalytics.util.Logger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class HippoRemoteConfigManager {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance; all
     * other members are static, so the instance holds no state.
     */
    private static volatile HippoRemoteConfigManager hippoRemoteConfigManager = null;
    /**默认配置**/
    private static Map<String, Object> defaults = new HashMap<>();
    /**从服务器获取到的当前配置**/
    private static HPRemoteConfig config;
    /**从服务器获取到的最新配置，不一定跟现在的配置相同**/
    private static HPRemoteConfig updatedConfig;
    private static String mAppKey;
    private static Context mContext;
    private static final String url = "https://rc.sdk.vendor.example/api/v1/fetch";

    /**
     * 初始化
     * @param context
     * @param appKey
     */
    public static void init(Context context,String appKey) {
        // Logger.i prints only in debug mode, so this version line appears only if openDebugLog
        // ran before init.
        Logger.i("hippo_remote_sdk_version_name:1.1.6, hippo_remote_sdk_version_code:6");
        // If either argument is null, nothing is stored and any earlier values stay in place.
        if (appKey != null && context != null) {
            mContext = context;
            mAppKey = appKey;
            Logger.d("HippoRemoteConfigManager init succeeded.");
        } else {
            Logger.e("HippoRemoteConfigManager init failed. appKey is null");
        }
    }

    public static HippoRemoteConfigManager getInstance() {
        if (hippoRemoteConfigManager == null) {
            synchronized (HippoRemoteConfigManager.class) {
                if (hippoRemoteConfigManager == null) {
                    hippoRemoteConfigManager = new HippoRemoteConfigManager();
                }
            }
        }
        return hippoRemoteConfigManager;
    }

    /**
     * 设置默认配置
     *
     * @param defaultConfig key, value
     */
    public static void setDefaults(Map<String, Object> defaultConfig) {
        Logger.i("setDefaults map:" + defaultConfig);
        // A non-null map is merged over the existing defaults, replacing equal keys; null clears
        // all defaults.
        if (defaultConfig != null) {
            defaults.putAll(defaultConfig);
        } else {
            defaults.clear();
        }
    }

    /**
     * 用JSON字符串设置默认配置
     *
     * @param defaultConfig
     */
    public static void setDefaultsByJson(String defaultConfig) {
        Logger.i("setDefaultByJson  json:" + defaultConfig);
        try {
            JSONObject jsonObject = new JSONObject(defaultConfig);
            // A null conversion result clears the defaults, as setDefaults(null) does; malformed
            // JSON is only logged and leaves the defaults unchanged.
            if (DataTypeConversionUtil.jsonObjectToHashMap(jsonObject) != null) {
                defaults.putAll(DataTypeConversionUtil.jsonObjectToHashMap(jsonObject));
            } else {
                defaults.clear();
            }
        } catch (JSONException e) {

            Logger.e("HippoRemoteConfigManager setDefaultsByJson failed. error: "+e.getMessage());
        }
    }

    /**
     * 用key和value设置默认配置
     *
     * @param key
     * @param value
     */
    public static void setDefaultsByKey(String key, Object value) {

        Logger.i("setDefaoultsByKey  key:" + key + ", value:" + value);
        // A null value is stored, but getConfig treats it like a missing key.
        defaults.put(key, value);
    }

    /**
     * 获取布尔类型
     *
     * @param key
     * @return
     */
    public static Boolean getBoolean(String key) {

        if (getConfig(key) != null) {
            try {
                // Boolean.valueOf never throws and gives true only for "true" in any letter case,
                // so "1" or "yes" returns false, not null.
                return Boolean.valueOf(getConfig(key).toString());
            } catch (Exception e) {
                Logger.e("getBoolean failed. error: " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * 获取双精度浮点
     *
     * @param key
     * @return
     */
    public static Double getDouble(String key) {

        if (getConfig(key) != null) {
            try {
                // Text that is not a number, such as "abc", throws NumberFormatException, which is
                // logged and yields null.
                return Double.valueOf(getConfig(key).toString());
            } catch (Exception e) {
                Logger.e("getDouble failed. error: " + e.getMessage());
            }
        }
        return null;

    }

    /**
     * 获取字符串类型
     *
     * @param key
     * @return
     */
    public static String getString(String key) {
        if (getConfig(key) != null) {
            try {
                return getConfig(key).toString();
            } catch (Exception e) {
                Logger.e("getString failed. error: " + e.getMessage());
            }
        }
        return null;

    }

    /**
     * 获取整型
     * @param key
     * @return
     */
    public static Integer getInt(String key) {
        if (getConfig(key) != null) {
            try {
                // Integer.valueOf accepts only whole-number text, so a stored 3.0 (text "3.0") or
                // a value beyond int range is logged and yields null.
                return Integer.valueOf(getConfig(key).toString());
            } catch (Exception e) {
                Logger.e("getInt failed. error: " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * 获取当前配置，有远程配置时优先获取远程配置
     * @param key
     * @return
     */
    private static Object getConfig(String key) {

        // A non-null value in the active config wins, then a non-null default. For example, active
        // {"a":1} with defaults {"a":2,"b":3} gives a=1 and b=3, and an unknown key gives null.
        if (config != null && config.getConfig() != null && config.getConfig().get(key) != null) {
            return config.getConfig().get(key);
        } else if (defaults != null && defaults.get(key) != null) {
            return defaults.get(key);
        } else {
             return null;
        }
    }

    /**
     * 激活当前配置，将最新获取的配置赋值给现在的配置
     */
    public static void active() {
        // Promotes only a fetched config whose MD5 is non-null and differs from the active one.
        // Calling active twice, or after an unchanged fetch, therefore neither replaces the config
        // nor rebroadcasts.
        if (updatedConfig != null && updatedConfig.getRemoteConfigDataMd5()!=null&&(config == null || !updatedConfig.getRemoteConfigDataMd5().equals(config.getRemoteConfigDataMd5()))) {
            config = updatedConfig;
            Logger.d("HippoRemoteConfigManager active succeeded. Config update successful.");
            sendAnalytics();
        }
    }

    private static void sendAnalytics(){

        // The extras are read when the new thread runs, so the broadcast carries whatever config
        // is active at that moment. Receivers of the local action "analyticsAction" get the three
        // analytics sections, and mContext must already have been set by init.
        new Thread() {
            public void run() {
                super.run();
                Intent intent = new Intent();
                intent.setAction("analyticsAction");
                intent.putExtra("constants", (Serializable)getAnalyticsConstants());
                intent.putExtra("variates", (Serializable)getAnalyticsVariates());
                intent.putExtra("filters", (Serializable)getAnalyticsFilters());
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                Logger.d("HippoRemoteConfigManager sendAnalytics succeeded. constants:"+getAnalyticsConstants());
            }
        }.start();

    }

    /**
     * 获取常量埋点
     *
     * @return constants
     */
    public static Object getAnalyticsConstants() {
        if (config != null &&config.getAnalytics()!= null) {
            // Returns the "constant" entry of the active config's analytics map, or null when
            // there is no config or no analytics map; the filter and variate getters apply the
            // same rule to "filter" and "variate".
            return config.getAnalytics().get("constant");
        } else{
            return null;
        }

    }

    /**
     * 获取过滤埋点
     *
     * @return filters
     */
    public static Object getAnalyticsFilters() {
        if (config != null&&config.getAnalytics()!= null) {
            return config.getAnalytics().get("filter");
        } else {
            return null;
        }
    }

    /**
     * 获取变量埋点
     *
     * @return variates
     */
    public static Object getAnalyticsVariates() {
        if (config != null&&config.getAnalytics()!= null) {
            return config.getAnalytics().get("variate");
        } else {
            return null;
        }
    }

    /**
     * 获取服务器的最新配置并存储到本地
     * @param configListener
     */
    public static void fetchConfig(final HPRemoteConfigListener configListener) {

        if(mContext == null ||mAppKey==null){
            Logger.e("HippoRemoteConfig: HippoRemoteConfigManager fetchConfig failed. Please initialize HippoRemoteConfig");
            return;
        }
        /***
         * 本地有配置时，若与目前使用的配置不同则将其赋给目前使用的配置
         * 然后获取服务器配置并存储到本地
         */
        HPRemoteConfig localConfig = HPConfigSerializableHelper.read(mContext);

        // A config saved by the previous successful fetch is applied at once, without active(),
        // when its MD5 differs from the active one. Objects.equals accepts null MD5s: null versus
        // null counts as equal and keeps the current config.
        if(localConfig != null){

            if(config == null || !Objects.equals(config.getRemoteConfigDataMd5(), localConfig.getRemoteConfigDataMd5())){
                config = localConfig;
                sendAnalytics();
            }
            Logger.i("config: "+localConfig);
        }
        new HPRemoteConfigServer().fetchConfig(mContext, url, mAppKey, new HPRemoteConfigServer.ServerCallback() {
            /**
             * 从服务器获取最新配置成功回调，将最新配置赋值给最新配置字段
             * @param configCode
             * @param remoteConfigResponseInfo
             */
            @Override
            public void onSuccessResponseConfig(long configCode, HPRemoteConfigResponseInfo remoteConfigResponseInfo) {
                // The fetched config is saved to disk and held in updatedConfig but is not made
                // active here; active() promotes it, or else the next fetchConfig loads it from
                // disk.
                updatedConfig = new HPRemoteConfigBuilder().buildRemoteConfig(remoteConfigResponseInfo);
                Logger.d("HPRemoteConfigServer fetchConfig success. code:"+configCode+"  config: "+updatedConfig);
                HPConfigSerializableHelper.write(mContext, updatedConfig);
                // Uses the same test as active(), so calling active() from the listener promotes
                // the new config.
                if(updatedConfig != null && updatedConfig.getRemoteConfigDataMd5()!=null && (config == null || !updatedConfig.getRemoteConfigDataMd5().equals(config.getRemoteConfigDataMd5()))){
                    callConfigListener(configListener);
                }
            }

            /**
             * 获取服务器配置失败回调
             * @param configCode
             * @param errorDetail
             */

            @Override
            public void onFailResopnseConfig(long configCode, String errorDetail) {
                // On failure, the active config and updatedConfig keep their values and the
                // listener is not called.
                Logger.e("HPRemoteConfigServer fetchConfig failed.   message: "+errorDetail);
            }
        });
    }

    /**
     * 当获取到的最新配置与本地配置不同时回调，
     * @param configListener
     */
    private static void callConfigListener(HPRemoteConfigListener configListener) {

        if (configListener != null) {
            Logger.d("Local config is different from netWork config.");
            configListener.onUpdatedConfig();
        }

    }

    /**
     * 设置debug模式
     */

    public static void openDebugLog() {

        // The flag is shared, so this also enables gated Logger output from the analytics classes.
        Logger.isDebug=true;
        Logger.d("HippoRemoteConfigManager openDebugLog succeeded.");

    }


}
