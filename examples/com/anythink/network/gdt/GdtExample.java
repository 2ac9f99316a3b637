/*
 * Drives each GDT adapter format from the host's side inside a Robolectric activity, printing
 * every callback as it happens. Each step builds server extras, loads through an adapter, then
 * attaches, clicks and closes whatever the load produced. The listeners are dynamic proxies from
 * printer. They all write the latest arguments of each method, keyed by method name, into the
 * shared lastCall map. nativeAds clears that map and then reads the list of loaded ads from it.
 * The main looper is idled after views are attached or an ad is shown, so queued main-thread tasks
 * run before the next click.
 */
package com.anythink.network.gdt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import sdk.core.ad.unit.api.AdLoadListener;
import sdk.core.ad.unit.api.FullScreenAdapter;
import sdk.core.banner.unit.api.BannerEventCallback;
import sdk.core.common.base.BaseAdapter;
import sdk.core.common.entity.TrackingInfo;
import sdk.core.interstitial.unit.api.InterstitialEventCallback;
import sdk.core.nativead.unit.api.NativeAdItem;
import sdk.core.nativead.unit.api.NativeLoadListener;
import sdk.core.rewardvideo.unit.api.RewardedVideoEventCallback;
import sdk.core.rewardvideo.unit.api.RewardedVideoLoadListener;
import sdk.core.splash.unit.api.SplashAdListener;

/** The host's part for every format: load with server extras, show, drive, print every callback. */
@RunWith(RobolectricTestRunner.class)
public class GdtExample {
    /**
     * The app id that extras puts into every map; the bad-init step overwrites it with a
     * non-number.
     */
    private static final String APP_ID = "1101152570";
    /**
     * Field initialisers run per test instance, so the activity is created, started and resumed
     * before run. Views are attached to its android.R.id.content frame.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ViewGroup content = activity.findViewById(android.R.id.content);
    /**
     * Shared by every printer proxy: a method name maps to that method's latest arguments. Entries
     * pile up across loads, and only nativeAds clears the map.
     */
    private final Map<String, Object[]> lastCall = new HashMap<>();

    @Test
    public void run() {
        // Routes android Log output, such as the banner adapter's logged events, to stdout so it
        // interleaves with the printed callbacks.
        ShadowLog.stream = System.out;
        step("init fails with a bad app id, for every format");
        Map<String, Object> bad = extras("unit_id", "1");
        // The same failing map goes to all five formats, so every format's init error path prints
        // once.
        bad.put("app_id", "not-a-number");
        new GDTATAdapter().loadNativeAd(activity, bad, printer(NativeLoadListener.class));
        banner(bad);
        fullScreen(new GDTATInterstitialAdapter(), bad, AdLoadListener.class, InterstitialEventCallback.class);
        fullScreen(new GDTATRewardedVideoAdapter(), bad, RewardedVideoLoadListener.class,
                RewardedVideoEventCallback.class);
        splash(bad);

        step("native unified: two video ads, each bound to a host view with a call-to-action button");
        // GDTATAdapter.doLoad parses ad_num "2" into a count of 2 and video "1" into true. The
        // loop runs over whatever list onAdCacheLoaded delivered, which is empty if it never came.
        for (NativeAdItem ad : nativeAds(extras("unit_id", "2001", "ad_num", "2", "video", "1"))) {
            FrameLayout view = new FrameLayout(activity);
            Button callToAction = new Button(activity);
            view.addView(callToAction);
            // prepare has to run before addView, because GDTATNativeAd.prepare registers the
            // attach listener that reacts to the view being attached.
            ad.prepare(view, List.of(callToAction));
            content.addView(view);
            idle();
            // The frame click goes through the click listener that prepare set on the view. The
            // button click goes through the SDK binding made for the clickViews list.
            view.performClick();
            callToAction.performClick();
        }
        step("native unified: no ad");
        // With no onAdCacheLoaded callback, nativeAds returns an empty list and nothing further is
        // driven.
        nativeAds(extras("unit_id", ""));

        step("native express: two video views, each shown, clicked and closed");
        // unit_type "1" selects the express path in GDTATAdapter, where width and height are
        // parsed into 320 and 240.
        for (NativeAdItem ad : nativeAds(extras("unit_id", "3001", "unit_type", "1", "ad_num", "2", "video", "1",
                "width", "320", "height", "240"))) {
            View view = ad.getAdView();
            content.addView(view);
            idle();
            clickAndClose(view);
        }
        step("native express: render failure");
        // The same express unit is requested at 320 by 0, which this step labels a render failure.
        nativeAds(extras("unit_id", "3001", "unit_type", "1", "width", "320", "height", "0"));

        // Banner and interstitial run once per version: "2" selects the unified SDK classes in
        // both adapters, any other value the older ones.
        for (String version : new String[] {"1", "2"}) {
            step("banner, unit_version " + version + ": shown, clicked, closed");
            // The banner view is read right after load returns, so this relies on the view being
            // set by the time load comes back.
            View bannerView = banner(extras("unit_id", "4001", "unit_version", version)).getBannerView();
            content.addView(bannerView);
            clickAndClose(bannerView);
            step("banner, unit_version " + version + ": no ad");
            banner(extras("unit_id", "", "unit_version", version));

            step("interstitial, unit_version " + version + ": shown, clicked, closed");
            fullScreen(new GDTATInterstitialAdapter(), extras("unit_id", "5001", "unit_version", version),
                    AdLoadListener.class, InterstitialEventCallback.class);
        }

        // The rewarded adapter clears its ready flag in show, so the second isAdReady printed by
        // fullScreen shows false.
        step("rewarded video: shown, played, clicked, closed");
        fullScreen(new GDTATRewardedVideoAdapter(), extras("unit_id", "6001"), RewardedVideoLoadListener.class,
                RewardedVideoEventCallback.class);
        step("rewarded video: no ad");
        fullScreen(new GDTATRewardedVideoAdapter(), extras("unit_id", ""), RewardedVideoLoadListener.class,
                RewardedVideoEventCallback.class);

        step("splash: shown in the host's container, clicked, skipped");
        // splash returns the host container, and its first child is treated as the ad view to
        // click and close.
        clickAndClose(splash(extras("unit_id", "7001")).getChildAt(0));
        step("splash: no ad");
        splash(extras("unit_id", ""));
    }

    @SuppressWarnings("unchecked")
    private List<NativeAdItem> nativeAds(Map<String, Object> extras) {
        // Clearing first keeps a stale onAdCacheLoaded from an earlier load from being returned as
        // this load's ads.
        lastCall.clear();
        new GDTATAdapter().loadNativeAd(activity, extras, printer(NativeLoadListener.class));
        Object[] loaded = lastCall.get("onAdCacheLoaded");
        // The second argument of onAdCacheLoaded is taken as the list of ads; without the callback
        // the list is empty.
        return loaded == null ? List.of() : (List<NativeAdItem>) loaded[1];
    }

    private GDTATBannerAdapter banner(Map<String, Object> extras) {
        GDTATBannerAdapter adapter = new GDTATBannerAdapter();
        adapter.load(activity, extras, printer(AdLoadListener.class), printer(BannerEventCallback.class));
        return adapter;
    }

    private <L extends AdLoadListener, E> void fullScreen(FullScreenAdapter<L, E> adapter, Map<String, Object> extras,
            Class<L> loadType, Class<E> eventType) {
        // The request id is made unique with System.nanoTime, and the unit id comes from the
        // extras. It is set before load so the adapter already has it when loading starts.
        adapter.setTrackingInfo(new TrackingInfo("request-" + System.nanoTime(), (String) extras.get("unit_id")));
        adapter.load(activity, extras, printer(loadType));
        System.out.println("  host: isAdReady = " + adapter.isAdReady());
        if (adapter.isAdReady()) {
            adapter.show(activity, printer(eventType));
            idle();
            // Assumes the shown ad added its view as the last child of the activity's content
            // frame.
            clickAndClose(content.getChildAt(content.getChildCount() - 1));
            System.out.println("  host: isAdReady = " + adapter.isAdReady());
        }
    }

    private FrameLayout splash(Map<String, Object> extras) {
        FrameLayout container = new FrameLayout(activity);
        content.addView(container);
        new GDTATSplashAdapter().loadSplash(activity, container, extras, printer(SplashAdListener.class));
        return container;
    }

    /**
     * Clicks the ad view, then its first child, which these steps use as the close control; the
     * view must be a ViewGroup with at least one child.
     */
    private static void clickAndClose(View ad) {
        ad.performClick();
        ((ViewGroup) ad).getChildAt(0).performClick();
    }

    /**
     * Runs the tasks already queued on the paused main looper without advancing the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void step(String name) {
        System.out.println("== " + name);
    }

    /**
     * Takes alternating keys and values, and a later key overrides app_id. For example,
     * ("unit_id", "6001") gives {app_id=APP_ID, unit_id=6001}. An odd count throws at
     * keysAndValues[i + 1].
     */
    private static Map<String, Object> extras(String... keysAndValues) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("app_id", APP_ID);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            extras.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return extras;
    }

    /** A host listener that prints each callback and keeps its last arguments. */
    private <T> T printer(Class<T> type) {
        // The handler formats each argument: adapters and ad items by simple class name, lists as
        // "<size> ads", anything else through String.valueOf. It returns null for every method, so
        // a method with a primitive return type would throw NullPointerException.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            List<String> shown = new ArrayList<>();
            for (Object arg : args) {
                shown.add(arg instanceof BaseAdapter || arg instanceof NativeAdItem ? arg.getClass().getSimpleName()
                        : arg instanceof List ? ((List<?>) arg).size() + " ads" : String.valueOf(arg));
            }
            System.out.println("  " + type.getSimpleName() + "." + method.getName() + " " + shown);
            lastCall.put(method.getName(), args);
            return null;
        }));
    }
}
