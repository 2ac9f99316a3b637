/*
 * Exercises each TTAT adapter and format from the host's side under Robolectric. A single Printer
 * class implements every load and event listener, so one instance serves as both for a format and
 * prints each callback under its label; for native loads it also keeps the delivered list. Each
 * step builds extras, loads a tracked adapter, then advances the main looper one second so delayed
 * callbacks arrive. It then drives the result: native ads are prepared into a fresh container and
 * clicked, banner views are attached and clicked, and full-screen content is found in the latest
 * dialog, clicked, completed or failed, then dismissed. printKept shows the init manager's held
 * ads before and after each full-screen show.
 */
package com.anythink.network.toutiao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

/** Does the host's part for every adapter and format, printing every callback. */
@RunWith(RobolectricTestRunner.class)
public class TTATExample {
    /**
     * Set at the start of run and shared by all helpers.
     */
    private Activity activity;
    /**
     * Replaced by freshContainer, so each step sees only its own views.
     */
    private FrameLayout container;
    private List<NativeAd> nativeAds;

    private static final class Printer implements AdLoadListener, InterstitialEventListener, RewardedVideoEventListener,
            SplashLoadListener, NativeAdLoadCallback, NativeAd.EventListener {
        private final String name;
        /**
         * Set only by the native onLoaded, so it stays null when a load fails; loadNative checks
         * for that.
         */
        private List<NativeAd> ads;

        Printer(String name) {
            this.name = name;
        }

        private void print(String event) {
            System.out.println("  " + name + ": " + event);
        }

        public void onAdLoaded(BaseAdapter adapter) { print("onAdLoaded"); }
        public void onAdReady(BaseAdapter adapter) { print("onAdReady"); }
        public void onAdLoadFailed(BaseAdapter adapter, AdLoadError error) { print("onAdLoadFailed " + error); }
        public void onAdClicked(BaseAdapter adapter) { print("onAdClicked"); }
        public void onAdShown(BaseAdapter adapter) { print("onAdShown"); }
        public void onAdClosed(BaseAdapter adapter) { print("onAdClosed"); }
        public void onVideoStart(BaseAdapter adapter) { print("onVideoStart"); }
        public void onVideoComplete(BaseAdapter adapter) { print("onVideoComplete"); }
        public void onVideoPlayEnd(BaseAdapter adapter) { print("onVideoPlayEnd"); }
        public void onReward(BaseAdapter adapter) { print("onReward"); }
        public void onVideoPlayFailed(BaseAdapter adapter, AdLoadError error) { print("onVideoPlayFailed " + error); }
        public void onLoaded(BaseAdapter adapter) { print("onLoaded"); }
        public void onLoadFailed(BaseAdapter adapter, AdLoadError error) { print("onLoadFailed " + error); }
        /**
         * The NativeAdapter overload serves the native load callback, and the BaseAdapter overload
         * above serves the other load listeners; both print alike.
         */
        public void onLoadFailed(NativeAdapter adapter, AdLoadError error) { print("onLoadFailed " + error); }
        public void onAdClicked(NativeAd ad) { print("native ad clicked: " + ad.getClass().getSimpleName()); }

        /**
         * Keeps the list so loadNative can prepare and click the first ad after idling.
         */
        public void onLoaded(NativeAdapter adapter, List<NativeAd> ads) {
            print("onLoaded " + ads.size() + " ads");
            this.ads = ads;
        }
    }

    private static Map<String, Object> extras(Object... pairs) {
        Map<String, Object> extras = new HashMap<>();
        // The default app id, which an "app_id" pair overrides, as in the bad-id step.
        extras.put("app_id", "5001121");
        for (int i = 0; i < pairs.length; i += 2) {
            // Keys are cast to String, so a non-String key throws ClassCastException, and an odd
            // count throws at pairs[i + 1].
            extras.put((String) pairs[i], pairs[i + 1]);
        }
        return extras;
    }

    private static <T extends BaseAdapter> T tracked(T adapter) {
        // Every adapter gets the same request id "request-1", so printKept lists at most that key
        // for ads held by it.
        adapter.setTrackingInfo(new TrackingInfo("request-1", "unit-1"));
        return adapter;
    }

    private static void idle() {
        // Advances the paused main looper's clock by one second and runs every task due by then,
        // including ones posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Needs a dialog to have been shown. Returns the first child of that dialog's content frame,
     * which is the view the adapter put in.
     */
    private static View dialogContent() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void step(String what) {
        System.out.println("-- " + what);
    }

    private static void printKept() {
        // Reads the manager's ads map directly, relying on package access.
        System.out.println("  kept by the init manager: " + TTATInitManager.getInstance().ads.keySet());
    }

    private FrameLayout freshContainer() {
        container = new FrameLayout(activity);
        // setContentView replaces the previous content, so views from earlier steps are detached.
        // The new frame gets fixed 1080 by 300 layout params.
        activity.setContentView(container, new ViewGroup.LayoutParams(1080, 300));
        return container;
    }

    private void loadNative(String title, Map<String, Object> extras) {
        step(title);
        Printer printer = new Printer("native");
        tracked(new TTATAdapter()).loadAd(activity, extras, printer);
        idle();
        // Skips driving when onLoaded never came (ads is null) or brought no ads; then only the
        // load callbacks print.
        if (printer.ads != null && !printer.ads.isEmpty()) {
            NativeAd ad = printer.ads.get(0);
            ad.setEventListener(printer);
            ad.prepare(freshContainer());
            // Clicks the first view that prepare put into the container, or the container itself
            // when prepare added nothing.
            View clickable = container.getChildCount() > 0 ? container.getChildAt(0) : container;
            clickable.performClick();
        }
    }

    @Test
    public void run() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLog.stream = System.out;

        // The "app_id" pair overrides the default, so init fails and that failure should reach the
        // native listener.
        loadNative("init with a bad app id fails every load", extras("app_id", "bad-id", "slot_id", "901"));
        loadNative("native: feed, two ads", extras("slot_id", "901", "unit_type", "0", "ad_num", "2"));
        loadNative("native: draw feed", extras("slot_id", "902", "unit_type", "1", "can_interrupt_video", "true"));
        loadNative("native: native", extras("slot_id", "903", "unit_type", "2"));
        loadNative("native: express", extras("slot_id", "904", "unit_type", "3", "width", "640", "height", "320"));
        loadNative("native: express video", extras("slot_id", "905", "unit_type", "4", "width", "640", "height", "360"));
        // Same express slot as above but with no width or height in the extras.
        loadNative("native: express without size fails to render", extras("slot_id", "904", "unit_type", "3"));
        loadNative("native: empty slot id", extras("slot_id", "", "unit_type", "0"));

        step("banner");
        Printer banner = new Printer("banner");
        TTATBannerAdapter bannerAdapter = tracked(new TTATBannerAdapter());
        // The same Printer is passed as both load listener and event listener, with a 600 by 90
        // size in AdLoadParams.
        bannerAdapter.loadAd(activity, extras("slot_id", "911"), new AdLoadParams(600, 90), banner, banner);
        idle();
        // Attaches the view after the first idle so it exists, then idles again so work triggered
        // by the attach runs before the size is read.
        freshContainer().addView(bannerAdapter.getBannerView());
        idle();
        View bannerView = bannerAdapter.getBannerView();
        // Prints the layout params the adapter gave the view, to show how it was fitted to the
        // requested size.
        System.out.println("  banner fitted to " + bannerView.getLayoutParams().width + "x" + bannerView.getLayoutParams().height);
        bannerView.performClick();

        step("express banner: render, show, click, dislike");
        TTATBannerAdapter expressBanner = tracked(new TTATBannerAdapter());
        expressBanner.loadAd(activity, extras("slot_id", "912", "unit_type", "1", "slide_interval", "30000"),
                new AdLoadParams(600, 90), banner, banner);
        idle();
        freshContainer().addView(expressBanner.getBannerView());
        idle();
        expressBanner.getBannerView().performClick();
        // A long click is expected to open an alert dialog, and clicking its first item is the
        // dislike step.
        expressBanner.getBannerView().performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        String[] kinds = {"interaction", "full-screen video", "express"};
        // The loop index picks both the slot id ("920" to "922") and the request_type ("0" to "2")
        // for the three kinds.
        for (int type = 0; type < kinds.length; type++) {
            step("interstitial: " + kinds[type]);
            Printer interstitial = new Printer("interstitial");
            TTATInterstitialAdapter adapter = tracked(new TTATInterstitialAdapter());
            // This loadAd takes no listener argument, so the load listener is set on the adapter's
            // field before loading.
            adapter.loadListener = interstitial;
            adapter.loadAd(activity, extras("slot_id", "92" + type, "request_type", String.valueOf(type)), new AdSettings(640, 960));
            idle();
            printKept();
            adapter.show(activity, interstitial);
            idle();
            View content = dialogContent();
            content.performClick();
            // Only video content gets a completion, sent through the listener stored on its
            // VideoView shadow.
            if (content instanceof VideoView) {
                shadowOf((VideoView) content).getOnCompletionListener().onCompletion(null);
            }
            // Dismissing the latest dialog closes the ad, and the following idle lets close
            // handling run before printKept.
            ShadowDialog.getLatestDialog().dismiss();
            idle();
            printKept();
        }

        for (boolean fails : new boolean[] {false, true}) {
            step(fails ? "rewarded video: video error" : "rewarded video");
            Printer video = new Printer("rewarded");
            TTATRewardedVideoAdapter adapter = tracked(new TTATRewardedVideoAdapter());
            adapter.loadAd(activity, extras("slot_id", "931", "reward_name", "coins", "reward_amount", "10"), video);
            idle();
            printKept();
            adapter.show(activity, video);
            VideoView videoView = (VideoView) dialogContent();
            videoView.performClick();
            if (fails) {
                // Fires the stored error listener with what 1, extra 0 instead of completing, to
                // reach the video-failure callbacks.
                shadowOf(videoView).getOnErrorListener().onError(null, 1, 0);
            } else {
                shadowOf(videoView).getOnCompletionListener().onCompletion(null);
            }
            ShadowDialog.getLatestDialog().dismiss();
            idle();
            printKept();
        }

        // Each row holds a title, a slot id and a fetch_timeout in milliseconds as a string; the
        // second row uses a timeout of 0.
        String[][] splashes = {{"splash", "941", "3000"}, {"splash: timeout", "941", "0"}, {"splash: empty slot id", "", "3000"}};
        for (String[] splash : splashes) {
            step(splash[0]);
            Printer printer = new Printer("splash");
            freshContainer();
            new TTATSplashAdapter().loadAd(activity, container, extras("slot_id", splash[1], "fetch_timeout", splash[2]), printer, printer);
            idle();
            // The container stays empty when no splash view was added, and then nothing is
            // clicked.
            if (container.getChildCount() > 0) {
                System.out.println("  container holds " + container.getChildCount() + " view");
                container.getChildAt(0).performClick();
                // Advances five seconds after the click, so delayed tasks posted by the splash run
                // before the next row's fresh container.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            }
        }
    }
}
