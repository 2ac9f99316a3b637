/*
 * Reads the running app's package details through PackageManager and keeps a first-install record
 * on disk. getAppInstallTimeStamp and getFirstAppVersion each create that record on first use,
 * storing the version and the install time together. Whichever runs first therefore fixes both
 * values, and later calls read them from the file. Most lookups return null or 0 when package info
 * is unavailable.
 */
package com.sydedex.remoteanalytics.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.sydedex.remoteanalytics.bean.AppBasicInformationHelper;
import com.sydedex.remoteanalytics.bean.AppBasicInformationInfo;

public class AppUtil {

    /**
     * Obtains the Application without a Context by reflection: first
     * ActivityThread.currentApplication, then AppGlobals.getInitialApplication. Each failure
     * prints its stack trace, and null is returned only when both fail.
     */
    public static Application application() {

        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(
                    null, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            return (Application) Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(
                    null, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Unix time in whole seconds, the same unit as getAppInstallTime.
     */
    public static long getAppCurrentTimeStamp(){

        return System.currentTimeMillis()/1000;
    }


    /**
     * 获取APP安装时的时间
     */
    public static  long getAppInstallTime(Context context)
    {
        PackageInfo packageInfo=getAppPkgInfo(context);
        if(packageInfo!=null)
        {

            // firstInstallTime is in milliseconds. Integer division gives seconds, e.g.
            // 1700000000123 becomes 1700000000.
            return packageInfo.firstInstallTime/1000;
        }
        // 0 means package info was unavailable, for example because the context was null.
        return 0;

    }

    /**
     * 获取APP安装时的时间
     */
    public static long getAppInstallTimeStamp(Context context)
    {
        // The first call stores the current version and the first install time. Later calls return
        // the stored time, so the value stays fixed across app updates while the file exists.
        // Returns 0 on any exception.
        try {
            AppBasicInformationInfo appBasicInformationInfo=  AppBasicInformationHelper.read(context);
            if(appBasicInformationInfo==null)
            {
                AppBasicInformationInfo bean=new AppBasicInformationInfo() ;
                bean.setAppFirstInstallVersion(getAppVersion(context));
                bean.setAppFirstInstallTime(getAppInstallTime(context));
                AppBasicInformationHelper.write(context,bean);
                return getAppInstallTime(context);
            }else
            {

                return appBasicInformationInfo.getAppFirstInstallTime();
            }
        }catch (Exception e){

            Logger.e("getAppInstallTimeStamp failed.  error: "+e.getMessage());
        }
        return 0;
    }

    /**
     * 获取APP名称
     */
    public static String getAppName(Context context) {

        PackageInfo packageInfo= getAppPkgInfo(context);
        if(packageInfo==null)
        {
            return null;
        }
        // labelRes is the resource id of the manifest's application label, resolved against this
        // context's resources.
        int labelRes = packageInfo.applicationInfo.labelRes;
        return context.getResources().getString(labelRes);
    }

    /**
     * 获取APP包名
     */
    public static String getAppPackName(Context context) {

       PackageInfo packageInfo= getAppPkgInfo(context);
       if(packageInfo!=null)
       {
           return packageInfo.packageName;
       }
       Logger.e("getAppPackName failed.  error: packageInfo == null");

        return null;
    }

    /**
     * 获取APP所有版本信息
     */
    public static PackageInfo getAppPkgInfo(Context context) {
        // A null context yields null here, which every caller of this method in the class maps to
        // null or 0.
        if(context==null)
        {
            return null;
        }
        // 获取包管理器
        PackageManager pm = context.getPackageManager();
        // 获取包信息
        try {
            // Flags 0 request only the basic fields, such as package name, version name and code,
            // install times and application info.
            return pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e("getAppPkgInfo failed.  error: "+e.getMessage());
        }
        return null;
    }

    /**
     * 获取APP版本号
     */
    public static String getAppVersion(Context context) {
        PackageInfo packageInfo= getAppPkgInfo(context);
        if(packageInfo==null)
        {
            return null;
        } // 获取包信息
        return packageInfo.versionName;
    }

    /**
     * 获取 App版本码
     */
    public static int getAppVersionCode(Context context) {
        PackageInfo packageInfo= getAppPkgInfo(context);
        if(packageInfo==null)
        {
            // 0 also stands for missing package info, so it cannot be told apart from a real
            // version code of 0.
            return 0;
        }
        return packageInfo.versionCode;
    }

    public static  String getFirstAppVersion(Context context){
        // Returns the version stored at first use, so after an update it still reports the
        // original: if 1.0 was stored and 1.2 is now installed, this still gives 1.0.
        AppBasicInformationInfo appBasicInformationInfo= AppBasicInformationHelper.read(context);
        if(appBasicInformationInfo==null)
        {
            AppBasicInformationInfo bean=new AppBasicInformationInfo() ;
            bean.setAppFirstInstallVersion(getAppVersion(context));
            bean.setAppFirstInstallTime(getAppInstallTime(context));
            AppBasicInformationHelper.write(context,bean);
            // On first use this returns the current version, the same value just stored.
            return getAppVersion(context);
        }else
        {

            return appBasicInformationInfo.getAppFirstInstallVersion();
        }
    }

}
