/*
 * A single callback with no arguments, so it carries no config with it.
 */
package com.sydedex.remoteconfigs.config;

/**
 * 获取到与当前配置不同的服务器配置时回调
 */
public interface HPRemoteConfigListener {

    void onUpdatedConfig();
}
