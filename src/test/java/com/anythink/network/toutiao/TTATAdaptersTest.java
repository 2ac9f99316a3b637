/*
 * Exercises the native, banner, interstitial, rewarded-video and splash adapters of this package
 * under Robolectric through one Recorder, which implements every listener interface and turns each
 * callback into a short string in events. Each test loads through an adapter and advances the main
 * looper by a second so delayed work completes. It then clicks, dismisses or completes the
 * resulting views or dialogs and compares events with an expected list, using taken() to read and
 * clear it between steps. Before each test a fresh activity gets a 1080 by 300 container as
 * content, and the shared TTATInitManager ads map is checked to confirm kept ads are removed on
 * close.
 */
package com.anythink.network.toutiao;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import sdk.core.ad.api.AdLoadParams;
import sdk.core.common.api.AdLoadListener;
import sdk.core.common.api.AdSettings;
import sdk.core.common.base.BaseAdapter;
import sdk.core.common.entity.AdLoadError;
import sdk.core.common.entity.TrackingInfo;
import sdk.core.interstitial.api.InterstitialEventListener;
import sdk.core.nativead.api.base.NativeAd;
import sdk.core.nativead.api.base.NativeAdLoadCallback;
import sdk.core.nativead.api.base.NativeAdapter;
import sdk.core.rewardvideo.api.RewardedVideoEventListener;
import sdk.core.splash.api.SplashLoadListener;

@RunWith(RobolectricTestRunner.class)
public class TTATAdaptersTest {
    /**
     * Callback strings in arrival order; taken() drains it.
     */
    private final List<String> events = new ArrayList<>();
    private final Recorder recorder = new Recorder();
    /**
     * Replaced by each native load, so tests read only the latest list.
     */
    private List<NativeAd> nativeAds;
    private Activity activity;
    private FrameLayout container;

    /**
     * Overloads log in distinct forms so the source shows in events: a native load adds the ad
     * count, as in loaded 2, a native failure adds the platform code, as in failed 4001 20001, and
     * other formats log just loaded or failed with the code.
     */
    private final class Recorder implements AdLoadListener, InterstitialEventListener, RewardedVideoEventListener,
            SplashLoadListener, NativeAdLoadCallback, NativeAd.EventListener {
        public void onAdLoaded(BaseAdapter a) { events.add("loaded"); }
        public void onAdReady(BaseAdapter a) { events.add("ready"); }
        public void onAdLoadFailed(BaseAdapter a, AdLoadError e) { events.add("failed " + e.getCode()); }
        public void onAdClicked(BaseAdapter a) { events.add("clicked"); }
        public void onAdShown(BaseAdapter a) { events.add("shown"); }
        public void onAdClosed(BaseAdapter a) { events.add("closed"); }
        public void onVideoStart(BaseAdapter a) { events.add("video start"); }
        public void onVideoComplete(BaseAdapter a) { events.add("video complete"); }
        public void onVideoPlayEnd(BaseAdapter a) { events.add("play end"); }
        public void onReward(BaseAdapter a) { events.add("reward"); }
        public void onVideoPlayFailed(BaseAdapter a, AdLoadError e) { events.add("play failed " + e.getCode()); }
        public void onLoaded(BaseAdapter a) { events.add("loaded"); }
        public void onLoadFailed(BaseAdapter a, AdLoadError e) { events.add("failed " + e.getCode()); }
        public void onLoadFailed(NativeAdapter a, AdLoadError e) { events.add("failed " + e.getCode() + " " + e.getPlatformCode()); }
        public void onAdClicked(NativeAd ad) { events.add("clicked"); }

        public void onLoaded(NativeAdapter a, List<NativeAd> ads) {
            events.add("loaded " + ads.size());
            nativeAds = ads;
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // Fixes the parent at 1080 by 300 so banner sizing has known numbers to work from.
        activity.setContentView(container, new ViewGroup.LayoutParams(1080, 300));
    }

    /**
     * app_id 5001 is put first, so a later app_id pair replaces it; keys are cast to String, so a
     * non-string key throws ClassCastException, and an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Map<String, Object> extras(Object... pairs) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("app_id", "5001");
        for (int i = 0; i < pairs.length; i += 2) {
            extras.put((String) pairs[i], pairs[i + 1]);
        }
        return extras;
    }

    /**
     * The unitId given here is the key the tests later look for in TTATInitManager's ads map.
     */
    private static <T extends BaseAdapter> T tracked(T adapter, String unitId) {
        adapter.setTrackingInfo(new TrackingInfo("request", unitId));
        return adapter;
    }

    /**
     * Advances the main looper clock by one second, running delayed tasks due in that span, unlike
     * a plain idle(), which runs only tasks already due.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void loadNative(Object... pairs) {
        new TTATAdapter().loadAd(activity, extras(pairs), recorder);
        idle();
    }

    /**
     * First child of the latest dialog's content frame, where show places the interstitial or
     * rewarded video view.
     */
    private static View dialogContent() {
        return ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Copies then clears events, so each assertion sees only what arrived since the previous one.
     */
    private List<String> taken() {
        List<String> taken = new ArrayList<>(events);
        events.clear();
        return taken;
    }

    /**
     * A plain idle() runs only tasks already due, and nothing is expected yet; the one-second idle
     * lets init finish and the load report one ad. The init log must name app id 7001 and the
     * app's label, and a second load with the same id reports at once without idling.
     */
    @Test
    public void initRunsOnceWithAppIdAndLabelThenLoadsGoStraightOn() {
        new TTATAdapter().loadAd(activity, extras("app_id", "7001", "slot_id", "1"), recorder);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), events);
        idle();
        assertEquals(asList("loaded 1"), taken());
        String label = activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()).toString();
        assertTrue(ShadowLog.getLogsForTag("TTAdSdk").get(0).msg.contains("appId=7001 appName=" + label));
        new TTATAdapter().loadAd(activity, extras("app_id", "7001", "slot_id", "1"), recorder);
        assertEquals(asList("loaded 1"), taken());
    }

    @Test
    public void nativeKindsLoadAndClicksReachTheHost() {
        // Unit types 0 to 4 each load two 640 by 320 ads; the second is prepared in the emptied
        // container and clicked through the child it added or, if it added none, the container
        // itself.
        for (String kind : new String[] {"0", "1", "2", "3", "4"}) {
            loadNative("slot_id", "1", "unit_type", kind, "ad_num", "2", "width", "640", "height", "320");
            NativeAd ad = nativeAds.get(1);
            ad.setEventListener(recorder);
            container.removeAllViews();
            ad.prepare(container);
            (container.getChildCount() > 0 ? container.getChildAt(0) : container).performClick();
            assertEquals(kind, asList("loaded 2", "clicked"), taken());
        }
        // An empty slot_id must fail with 4001 and platform code 20001.
        loadNative("slot_id", "", "unit_type", "0");
        assertEquals(asList("failed 4001 20001"), taken());
    }

    @Test
    public void bannerFitsItsParentAndExpressBannerClosesOnDislike() {
        TTATBannerAdapter banner = new TTATBannerAdapter();
        // The plain banner asks for 600 by 90 and is expected to fill the 1080-wide parent at the
        // same ratio: 90 × 1080 / 600 = 162 high.
        banner.loadAd(activity, extras("slot_id", "1"), new AdLoadParams(600, 90), recorder, recorder);
        idle();
        container.addView(banner.getBannerView());
        idle();
        banner.getBannerView().performClick();
        assertEquals(asList("loaded", "shown", "clicked"), taken());
        assertEquals(162, banner.getBannerView().getLayoutParams().height);

        TTATBannerAdapter express = new TTATBannerAdapter();
        express.loadAd(activity, extras("slot_id", "1", "unit_type", "1"), new AdLoadParams(600, 90), recorder, recorder);
        idle();
        container.addView(express.getBannerView());
        idle();
        // The express banner closes through a long click that opens a dislike list; picking item 0
        // is expected to report closed, and its load reports ready rather than loaded.
        express.getBannerView().performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(asList("ready", "shown", "closed"), taken());

        // A banner capped at a low parent's height settles instead of asking for layout forever.
        FrameLayout lowParent = new FrameLayout(activity);
        activity.setContentView(lowParent, new ViewGroup.LayoutParams(1080, 150));
        container.removeAllViews();
        banner.getBannerView().getLayoutParams().width = 600;
        lowParent.addView(banner.getBannerView());
        idle();
        // Held at the low parent's 150 height, the 600:90 ratio gives a width of 150 × 600 / 90 =
        // 1000; isLayoutRequested being false shows no layout pass is still pending.
        assertEquals(asList(1000, 150), asList(banner.getBannerView().getLayoutParams().width, banner.getBannerView().getLayoutParams().height));
        assertFalse(banner.getBannerView().isLayoutRequested());
    }

    @Test
    public void interstitialKindsShowAndAreKeptUntilClosed() {
        String[] kinds = {"interaction", "full screen", "express"};
        // request_type 0, 1 and 2 give the three kinds; only full screen reports loaded and the
        // video events, and only types 1 and 2 are kept in the ads map after load.
        List<List<String>> expected = asList(asList("ready", "shown", "clicked", "closed"),
                asList("loaded", "ready", "shown", "video start", "clicked", "video complete", "closed"),
                asList("ready", "shown", "clicked", "closed"));
        for (int type = 0; type < 3; type++) {
            TTATInterstitialAdapter adapter = tracked(new TTATInterstitialAdapter(), kinds[type]);
            adapter.loadListener = recorder;
            adapter.loadAd(activity, extras("slot_id", "1", "request_type", String.valueOf(type)), new AdSettings(640, 960));
            idle();
            assertEquals(kinds[type], type > 0, TTATInitManager.getInstance().ads.containsKey(kinds[type]));
            adapter.show(activity, recorder);
            idle();
            View content = dialogContent();
            content.performClick();
            // Only the video kind needs its completion fired by hand to produce video complete
            // before the dialog is dismissed.
            if (content instanceof VideoView) {
                shadowOf((VideoView) content).getOnCompletionListener().onCompletion(null);
            }
            // Dismissing the dialog is expected to report closed and to drop the kept entry from
            // the ads map.
            ShadowDialog.getLatestDialog().dismiss();
            idle();
            assertEquals(kinds[type], expected.get(type), taken());
            assertFalse(TTATInitManager.getInstance().ads.containsKey(kinds[type]));
        }
    }

    /**
     * Loads under the given unit id, requires the ad to be kept in the ads map, shows it and
     * returns the VideoView inside the dialog.
     */
    private VideoView showRewardedVideo(String unitId) {
        TTATRewardedVideoAdapter adapter = tracked(new TTATRewardedVideoAdapter(), unitId);
        adapter.loadAd(activity, extras("slot_id", "1"), recorder);
        idle();
        assertTrue(TTATInitManager.getInstance().ads.containsKey(unitId));
        adapter.show(activity, recorder);
        return (VideoView) dialogContent();
    }

    @Test
    public void rewardedVideoRewardsAfterPlayEndAndReportsVideoErrors() {
        // reward must follow play end, which comes from the completion listener, and closed must
        // follow the dismiss.
        VideoView video = showRewardedVideo("rewarded");
        video.performClick();
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(asList("loaded", "ready", "shown", "clicked", "play end", "reward", "closed"), taken());
        assertFalse(TTATInitManager.getInstance().ads.containsKey("rewarded"));

        // A player error with what 1 and extra 0 is expected to give play failed with code 4006,
        // and no play end, reward or closed.
        shadowOf(showRewardedVideo("failing")).getOnErrorListener().onError(null, 1, 0);
        assertEquals(asList("loaded", "ready", "shown", "play failed 4006"), taken());
    }

    private void loadSplash(String slotId, String timeout) {
        new TTATSplashAdapter().loadAd(activity, container, extras("slot_id", slotId, "fetch_timeout", timeout), recorder, recorder);
        idle();
    }

    @Test
    public void splashFillsTheContainerAloneAndReportsTimeoutAndError() {
        // A placeholder child is added first; afterwards the container holds only one child, the
        // splash, which reports the click.
        container.addView(new View(activity));
        loadSplash("1", "3000");
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        assertEquals(asList("loaded", "shown", "clicked"), taken());
        // A fetch_timeout of 0 is expected to fail with 2001 and an empty slot with 4001, in that
        // order.
        loadSplash("1", "0");
        loadSplash("", "3000");
        assertEquals(asList("failed 2001", "failed 4001"), taken());
    }

    @Test
    public void badAppIdFailsEveryFormatUntilAGoodOneInits() {
        // With app id bad, each of the four formats fails once with 4001 after idling; a native
        // load with the default 5001 then succeeds, so a failed init does not block a later good
        // one.
        Map<String, Object> bad = extras("app_id", "bad", "slot_id", "1");
        new TTATBannerAdapter().loadAd(activity, bad, new AdLoadParams(600, 90), recorder, recorder);
        TTATInterstitialAdapter interstitial = new TTATInterstitialAdapter();
        interstitial.loadListener = recorder;
        interstitial.loadAd(activity, bad, new AdSettings(640, 960));
        new TTATRewardedVideoAdapter().loadAd(activity, bad, recorder);
        new TTATSplashAdapter().loadAd(activity, container, bad, recorder, recorder);
        idle();
        assertEquals(Collections.nCopies(4, "failed 4001"), taken());
        loadNative("slot_id", "1");
        assertEquals(asList("loaded 1"), taken());
    }

    /**
     * The int array is one counter shared by every ExpressRenderCounter built with it. Starting at
     * 2, a success adds nothing visible and the failure that ends the count reports the one
     * rendered ad. With 1 pending and no rendered ads, a failure reports its code 7 as platform
     * code; renderExpressAds on an empty list fails with an empty one.
     */
    @Test
    public void expressLoadReportsTheRenderedAdsOnceAllRendersEnd() {
        TTATAdapter adapter = new TTATAdapter();
        int[] counter = {2};
        List<NativeAd> rendered = new ArrayList<>();
        new ExpressRenderCounter(adapter, counter, rendered, recorder, null).onRenderSuccess(null, 1, 1);
        assertEquals(Collections.emptyList(), events);
        new ExpressRenderCounter(adapter, counter, rendered, recorder, null).onRenderFail(null, "bad", 7);
        assertEquals(asList("loaded 1"), taken());
        counter[0] = 1;
        new ExpressRenderCounter(adapter, counter, new ArrayList<>(), recorder, null).onRenderFail(null, "bad", 7);
        adapter.renderExpressAds(new ArrayList<>(), recorder);
        assertEquals(asList("failed 4001 7", "failed 4001 "), taken());
    }

    /**
     * Three paths each report failed 4001 once: a null banner ad, an empty express ad list, and an
     * express load with 0 by 0 params; loadListener is set by hand because the listeners are
     * called without loadAd.
     */
    @Test
    public void bannerFailsWithoutAdOrAdsOrRender() {
        TTATBannerAdapter banner = new TTATBannerAdapter();
        banner.loadListener = recorder;
        new BannerLoadListener(banner).onBannerAdLoad(null);
        new BannerExpressLoadListener(banner).onNativeExpressAdLoad(Collections.emptyList());
        banner.loadAd(activity, extras("slot_id", "1", "unit_type", "1"), new AdLoadParams(0, 0), recorder, recorder);
        idle();
        assertEquals(Collections.nCopies(3, "failed 4001"), taken());
    }
}
