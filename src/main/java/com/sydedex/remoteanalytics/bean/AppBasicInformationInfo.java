/*
 * Serializable record of the version name and install time (in seconds, as AppUtil fills it) of
 * the app's first install, stored through AppBasicInformationHelper.
 */
package com.sydedex.remoteanalytics.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing this class's fields can make a saved file fail to
 * deserialize, and AppBasicInformationHelper.read then returns null.
 */
public class AppBasicInformationInfo implements Serializable {

    /**
     * app第一次安装的版本号
     */
    private String appFirstInstallVersion;

    public long getAppFirstInstallTime() {
        return appFirstInstallTime;
    }

    public String getAppFirstInstallVersion() {
        return appFirstInstallVersion;
    }

    public void setAppFirstInstallTime(long appFirstInstallTime) {
        this.appFirstInstallTime = appFirstInstallTime;
    }

    public void setAppFirstInstallVersion(String appFirstInstallVersion) {
        this.appFirstInstallVersion = appFirstInstallVersion;
    }

    /**
     * app第一次安装时的时间
     */
    private long appFirstInstallTime;

}
