/*
 * Drives each ad-format adapter in this package under Robolectric and checks the exact order of
 * callbacks it sends back. Every listener is a dynamic proxy from record, which appends each
 * invoked method name to calls and keeps that call's arguments in lastArgs. Assertions compare
 * calls with expected name lists and read load errors or loaded native ads from lastArgs. Helpers
 * build the extras map with app_id 1000 unless a pair overrides it, attach ad views to the
 * activity's content root and drain the main looper so posted work runs. They also click an ad
 * view and then its first child, which the expected sequences treat as click then close.
 */
package com.anythink.network.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import sdk.core.banner.unit.api.BannerEventCallback;
import sdk.core.common.entity.AdLoadError;
import sdk.core.common.entity.TrackingInfo;
import sdk.core.interstitial.unit.api.InterstitialEventCallback;
import sdk.core.nativead.unit.api.NativeAdItem;
import sdk.core.nativead.unit.api.NativeLoadListener;
import sdk.core.rewardvideo.unit.api.RewardedVideoEventCallback;
import sdk.core.rewardvideo.unit.api.RewardedVideoLoadListener;
import sdk.core.splash.unit.api.SplashAdListener;

@RunWith(RobolectricTestRunner.class)
public class GdtAdapterTest {
    /**
     * Built and set up once per test instance, so each test gets its own activity; ad views go
     * into its content root so that attach-time callbacks fire.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ViewGroup content = activity.findViewById(android.R.id.content);
    /**
     * Method names in call order, gathered from every recorded proxy; tests that loop over
     * versions clear it themselves at the start of each pass.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Last argument array per method name, overwritten on each call; for example args[1] of
     * onAdLoadError is the AdLoadError and args[1] of onAdCacheLoaded is the native ad list.
     */
    private final Map<String, Object[]> lastArgs = new HashMap<>();

    /**
     * Swapping the default app_id 1000 for x1 is expected to make all five formats end in exactly
     * one onAdLoadError each, with top code 4001, an empty platform code and the init failure
     * message, and no other callback.
     */
    @Test
    public void badAppIdEndsEveryFormatInTheInitError() {
        Map<String, Object> bad = extras("unit_id", "1");
        bad.put("app_id", "x1");
        new GDTATAdapter().loadNativeAd(activity, bad, record(NativeLoadListener.class));
        assertError("", "GDT initSDK failed.");
        new GDTATBannerAdapter().load(activity, bad, record(AdLoadListener.class), record(BannerEventCallback.class));
        assertError("", "GDT initSDK failed.");
        new GDTATInterstitialAdapter().load(activity, bad, record(AdLoadListener.class));
        assertError("", "GDT initSDK failed.");
        new GDTATSplashAdapter().loadSplash(activity, content, bad, record(SplashAdListener.class));
        assertError("", "GDT initSDK failed.");
        new GDTATRewardedVideoAdapter().load(activity, bad, record(RewardedVideoLoadListener.class));
        assertError("", "GDT initSDK failed.");
        assertEquals(List.of("onAdLoadError", "onAdLoadError", "onAdLoadError", "onAdLoadError", "onAdLoadError"), calls);
    }

    /**
     * ad_num 3 with video 1 is expected to yield three items, the first a GDTATNativeAd; bind
     * idles the looper, so video start and end are recorded before the click.
     */
    @Test
    public void unifiedNativeAdsReportClickAndVideo() {
        List<NativeAdItem> ads = nativeAds(extras("unit_id", "2", "ad_num", "3", "video", "1"));
        assertEquals(3, ads.size());
        assertTrue(ads.get(0) instanceof GDTATNativeAd);
        View view = bind(ads.get(0));
        view.performClick();
        assertEquals(List.of("onAdCacheLoaded", "onAdVideoStart", "onAdVideoEnd", "onAdClicked"), calls);
        // An empty unit_id yields no ads, so nativeAds returns an empty list and the latest error
        // carries platform code 5004.
        nativeAds(extras("unit_id", ""));
        assertError("5004", "No ad for slot");
    }

    /**
     * The root view and the registered call-to-action child each report onAdClicked once, so two
     * clicks after one load give exactly two onAdClicked entries.
     */
    @Test
    public void unifiedClicksAreReportedOnceWhereverTheyLand() {
        FrameLayout view = new FrameLayout(activity);
        View callToAction = new View(activity);
        view.addView(callToAction);
        nativeAds(extras("unit_id", "2")).get(0).prepare(view, List.of(callToAction));
        view.performClick();
        callToAction.performClick();
        assertEquals(List.of("onAdCacheLoaded", "onAdClicked", "onAdClicked"), calls);
    }

    /**
     * The video ad is detached and reattached, yet only one start and end pair is expected; the
     * second, image-only ad adds nothing beyond its onAdCacheLoaded.
     */
    @Test
    public void unifiedVideoStartsOnFirstAttachOnlyAndImagesPlayNothing() {
        View video = bind(nativeAds(extras("unit_id", "2", "video", "1")).get(0));
        content.removeView(video);
        content.addView(video);
        idle();
        bind(nativeAds(extras("unit_id", "2")).get(0));
        assertEquals(List.of("onAdCacheLoaded", "onAdVideoStart", "onAdVideoEnd", "onAdCacheLoaded"), calls);
    }

    /**
     * unit_type 1 with a width and height selects express views; ad_num 2 yields two of them, and
     * a click on the view then on its first child is expected to give onAdClicked then
     * onAdDislikeClick.
     */
    @Test
    public void expressViewsReportClickAndCloseAsDislike() {
        List<NativeAdItem> ads = nativeAds(express("240"));
        assertEquals(2, ads.size());
        View view = ads.get(1).getAdView();
        content.addView(view);
        clickAndClose(view);
        assertEquals(List.of("onAdCacheLoaded", "onAdClicked", "onAdDislikeClick"), calls);
        // A height of 0 is expected to fail rendering and surface as onAdLoadError with an empty
        // platform code and the message onRenderFail.
        nativeAds(express("0"));
        assertError("", "onRenderFail");
    }

    /**
     * unit_version 1 and 2 must give the same show, click, close sequence and the same 5004
     * failure for an empty unit_id.
     */
    @Test
    public void bannersShowClickCloseAndPassOtherEventsToHandleAdEvent() {
        for (String version : new String[] {"1", "2"}) {
            calls.clear();
            GDTATBannerAdapter adapter = banner("3", version);
            content.addView(adapter.getBannerView());
            clickAndClose(adapter.getBannerView());
            assertEquals(List.of("onAdCacheLoaded", "onBannerAdShow", "onBannerAdClicked", "onBannerAdClose"), calls);
            banner("", version);
            assertError("5004", "No ad for slot");
        }
        // Events that reach no callback are logged under the adapter's tag as unit id, colon,
        // event name; after both passes the log must hold exactly these three lines.
        List<String> events = new ArrayList<>();
        ShadowLog.getLogsForTag("GDTATBannerAdapter").forEach(log -> events.add(log.msg));
        assertEquals(List.of("3: onADOpenOverlay", "3: onADLeftApplication", "3: onADCloseOverlay"), events);
    }

    /**
     * Reloading the same adapter with an empty unit_id must clear the view from the earlier good
     * load, for both versions.
     */
    @Test
    public void aFailedReloadLeavesNoBannerViewToShow() {
        for (String version : new String[] {"1", "2"}) {
            GDTATBannerAdapter adapter = banner("3", version);
            assertTrue(adapter.getBannerView() != null);
            adapter.load(activity, extras("unit_id", "", "unit_version", version), record(AdLoadListener.class),
                    record(BannerEventCallback.class));
            assertNull(adapter.getBannerView());
        }
    }

    /**
     * The adapter is ready after load and not after close; only version 2 is expected to store its
     * ad in the shared loadedAds map under the tracking request id, and that entry must be gone
     * once the ad is closed.
     */
    @Test
    public void interstitialsAreReadyUntilClosedAndLeaveNoEntry() {
        for (String version : new String[] {"1", "2"}) {
            calls.clear();
            GDTATInterstitialAdapter adapter = new GDTATInterstitialAdapter();
            adapter.setTrackingInfo(new TrackingInfo("interstitial-" + version, "4"));
            adapter.load(activity, extras("unit_id", "4", "unit_version", version), record(AdLoadListener.class));
            assertTrue(adapter.isAdReady());
            assertEquals(version.equals("2"), GDTATInitManager.getInstance().loadedAds.containsKey("interstitial-2"));
            adapter.show(activity, record(InterstitialEventCallback.class));
            // The shown interstitial is expected as the last child of content, which topView
            // returns.
            clickAndClose(topView());
            assertFalse(adapter.isAdReady());
            assertEquals(List.of("onAdCacheLoaded", "onInterstitialAdShow", "onInterstitialAdClicked",
                    "onInterstitialAdClose"), calls);
        }
        assertFalse(GDTATInitManager.getInstance().loadedAds.containsKey("interstitial-2"));
    }

    /**
     * Without setTrackingInfo there is no request id to key loadedAds by, and the version 2 flow
     * must still give the full sequence.
     */
    @Test
    public void unifiedInterstitialWithoutTrackingInfoStillLoadsAndCloses() {
        GDTATInterstitialAdapter adapter = new GDTATInterstitialAdapter();
        adapter.load(activity, extras("unit_id", "4", "unit_version", "2"), record(AdLoadListener.class));
        adapter.show(activity, record(InterstitialEventCallback.class));
        clickAndClose(topView());
        assertEquals(List.of("onAdCacheLoaded", "onInterstitialAdShow", "onInterstitialAdClicked",
                "onInterstitialAdClose"), calls);
    }

    /**
     * Load is expected to report onAdDataLoaded before onAdCacheLoaded, and the ad stops being
     * ready as soon as show is called, not on close.
     */
    @Test
    public void rewardedVideoLoadsInTwoStagesPlaysRewardsAndCloses() {
        GDTATRewardedVideoAdapter adapter = new GDTATRewardedVideoAdapter();
        adapter.setTrackingInfo(new TrackingInfo("rewarded-1", "5"));
        adapter.load(activity, extras("unit_id", "5"), record(RewardedVideoLoadListener.class));
        assertTrue(adapter.isAdReady());
        assertTrue(GDTATInitManager.getInstance().loadedAds.containsKey("rewarded-1"));
        adapter.show(activity, record(RewardedVideoEventCallback.class));
        assertFalse(adapter.isAdReady());
        // Draining the looper runs the posted playback, so start, end and reward are recorded
        // before the click and close.
        idle();
        clickAndClose(topView());
        assertEquals(List.of("onAdDataLoaded", "onAdCacheLoaded", "onRewardedVideoAdPlayStart",
                "onRewardedVideoAdPlayEnd", "onReward", "onRewardedVideoAdClicked", "onRewardedVideoAdClosed"), calls);
        assertFalse(GDTATInitManager.getInstance().loadedAds.containsKey("rewarded-1"));
        new GDTATRewardedVideoAdapter().load(activity, extras("unit_id", ""), record(RewardedVideoLoadListener.class));
        assertError("5004", "No ad for slot");
    }

    /**
     * The splash must appear as child 0 of the host container passed in, and closing it must leave
     * that container empty.
     */
    @Test
    public void splashShowsInTheHostContainer() {
        FrameLayout container = new FrameLayout(activity);
        new GDTATSplashAdapter().loadSplash(activity, container, extras("unit_id", "6"), record(SplashAdListener.class));
        clickAndClose(container.getChildAt(0));
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("onAdShow", "onAdClick", "onAdDismiss"), calls);
        new GDTATSplashAdapter().loadSplash(activity, container, extras("unit_id", ""), record(SplashAdListener.class));
        assertError("5004", "No ad for slot");
    }

    /**
     * Drops earlier onAdCacheLoaded args first, so a failed load returns an empty list rather than
     * the ads of a previous load.
     */
    private List<NativeAdItem> nativeAds(Map<String, Object> extras) {
        lastArgs.remove("onAdCacheLoaded");
        new GDTATAdapter().loadNativeAd(activity, extras, record(NativeLoadListener.class));
        Object[] loaded = lastArgs.get("onAdCacheLoaded");
        return loaded == null ? List.of() : cast(loaded[1]);
    }

    /**
     * Keeps the unchecked cast of the proxy's Object argument in one place.
     */
    @SuppressWarnings("unchecked")
    private static List<NativeAdItem> cast(Object ads) {
        return (List<NativeAdItem>) ads;
    }

    /**
     * Prepares the ad on a fresh FrameLayout with no extra clickable views, attaches it to content
     * and drains the looper so callbacks triggered by attaching have run before it returns.
     */
    private View bind(NativeAdItem ad) {
        View view = new FrameLayout(activity);
        ad.prepare(view, List.of());
        content.addView(view);
        idle();
        return view;
    }

    private GDTATBannerAdapter banner(String unitId, String version) {
        GDTATBannerAdapter adapter = new GDTATBannerAdapter();
        adapter.load(activity, extras("unit_id", unitId, "unit_version", version), record(AdLoadListener.class),
                record(BannerEventCallback.class));
        return adapter;
    }

    /**
     * Fixed express extras for unit 2: unit_type 1, two ads, width 320; only the height varies
     * between cases.
     */
    private static Map<String, Object> express(String height) {
        return extras("unit_id", "2", "unit_type", "1", "ad_num", "2", "width", "320", "height", height);
    }

    private View topView() {
        return content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * Clicks the ad view, then its first child, which the expected sequences treat as the close or
     * dislike control; a view that is not a ViewGroup throws ClassCastException.
     */
    private static void clickAndClose(View ad) {
        ad.performClick();
        ((ViewGroup) ad).getChildAt(0).performClick();
    }

    /**
     * Runs every task already queued on the paused main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads pairs two at a time, so an odd count throws ArrayIndexOutOfBoundsException; app_id
     * 1000 goes in first, so a caller's app_id pair replaces it.
     */
    private static Map<String, Object> extras(String... keysAndValues) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("app_id", "1000");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            extras.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return extras;
    }

    /**
     * Throws NullPointerException if no onAdLoadError has been recorded in this test.
     */
    private AdLoadError error() {
        return (AdLoadError) lastArgs.get("onAdLoadError")[1];
    }

    /**
     * Compares code, platform code and platform message as one list, so a mismatch shows all
     * three; the top code must be 4001 in every case.
     */
    private void assertError(String platformCode, String message) {
        assertEquals(List.of("4001", platformCode, message),
                List.of(error().getCode(), error().getPlatformCode(), error().getPlatformMessage()));
    }

    /**
     * The handler returns null for every method, so the proxy suits only interfaces whose methods
     * return void or an object; a primitive return type, including Object methods such as
     * hashCode, would throw on unboxing.
     */
    private <T> T record(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName());
            lastArgs.put(method.getName(), args);
            return null;
        }));
    }
}
