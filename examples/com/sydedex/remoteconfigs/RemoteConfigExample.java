/*
 * Plays an app using the remote config manager against a locally started stub server. It registers
 * a local broadcast receiver for "analyticsAction", initialises the manager, sets defaults,
 * fetches and waits, activates, then pumps the main looper. The same five values are printed at
 * three stages to show defaults, fetched but inactive, and active. Finally it prints the analytics
 * lists and the app info from AppUtil.
 */
package com.sydedex.remoteconfigs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.sydedex.remoteanalytics.util.AppUtil;
import com.sydedex.remoteconfigs.config.HippoRemoteConfigManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rcserver.RemoteConfigStubServer;

/** An app's part: start-up, defaults, fetch, activate, the analytics broadcast and the app info. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigExample {

    @Test
    public void run() throws Exception {
        // Started before init and fetch so the fetch has a server to answer it, and stopped at the
        // end of the run.
        RemoteConfigStubServer server = RemoteConfigStubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Registered before init so any "analyticsAction" broadcast sent during init, fetch or
        // activation is printed along with its three extras.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                System.out.println("broadcast " + intent.getAction() + ": constants=" + intent.getSerializableExtra("constants")
                        + " variates=" + intent.getSerializableExtra("variates") + " filters=" + intent.getSerializableExtra("filters"));
            }
        }, new IntentFilter("analyticsAction"));

        HippoRemoteConfigManager.init(app, "demo-app-key");
        HippoRemoteConfigManager.openDebugLog();
        // ad_ratio and show_banner get no default here, so their printed values come only from the
        // manager's getters and the fetched config.
        HippoRemoteConfigManager.setDefaultsByJson("{\"welcome_text\":\"Hello from the defaults\",\"max_level\":10}");
        HippoRemoteConfigManager.setDefaultsByKey("sound_on", true);
        printValues("defaults");

        // Counted down once by the update callback. If no callback arrives, await returns false
        // after 20 seconds and the run continues anyway.
        CountDownLatch updated = new CountDownLatch(1);
        HippoRemoteConfigManager.fetchConfig(() -> {
            System.out.println("onUpdatedConfig");
            updated.countDown();
        });
        System.out.println("fetch answered: " + updated.await(20, TimeUnit.SECONDS));
        printValues("fetched, not yet active");

        HippoRemoteConfigManager.active();
        // Twenty rounds of a 50 ms sleep and an idle, about one second in all, let tasks posted to
        // the main looper from other threads run before the values are read.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        printValues("active");
        System.out.println("getAnalyticsConstants " + HippoRemoteConfigManager.getAnalyticsConstants());
        System.out.println("getAnalyticsVariates " + HippoRemoteConfigManager.getAnalyticsVariates());
        System.out.println("getAnalyticsFilters " + HippoRemoteConfigManager.getAnalyticsFilters());

        System.out.println("app: name=" + AppUtil.getAppName(app) + " package=" + AppUtil.getAppPackName(app)
                + " version=" + AppUtil.getAppVersion(app) + " versionCode=" + AppUtil.getAppVersionCode(app)
                + " installTime=" + AppUtil.getAppInstallTime(app) + " firstInstallTime=" + AppUtil.getAppInstallTimeStamp(app)
                + " firstVersion=" + AppUtil.getFirstAppVersion(app) + " application=" + AppUtil.application());
        server.stop();
    }

    private static void printValues(String stage) {
        System.out.println(stage + ": welcome_text=" + HippoRemoteConfigManager.getString("welcome_text")
                + " max_level=" + HippoRemoteConfigManager.getInt("max_level")
                + " ad_ratio=" + HippoRemoteConfigManager.getDouble("ad_ratio")
                + " show_banner=" + HippoRemoteConfigManager.getBoolean("show_banner")
                + " sound_on=" + HippoRemoteConfigManager.getBoolean("sound_on"));
    }
}
