// Stand-in for the ad SDK's loader: each load answers from its request, as many ads as the slot asks for.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    // Answers the request with an error when the SDK's init failed or the slot id is empty.
    private static boolean failed(AdSlot slot, ErrorListener listener) {
        if (!TTAdSdk.initialised) {
            listener.onError(40000, "SDK not initialised");
        } else if (slot.codeId == null || slot.codeId.isEmpty()) {
            listener.onError(20001, "No fill");
        } else {
            return false;
        }
        return true;
    }

    private static <T> List<T> ads(AdSlot slot, Supplier<T> ad) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) {
            ads.add(ad.get());
        }
        return ads;
    }

    /**
     * Like every load here, this calls the listener before it returns, while the SDK fetches ads
     * over the network and calls back later.
     */
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        if (!failed(slot, listener)) {
            listener.onFeedAdLoad(ads(slot, TTFeedAd::new));
        }
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        if (!failed(slot, listener)) {
            listener.onDrawFeedAdLoad(ads(slot, TTDrawFeedAd::new));
        }
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        if (!failed(slot, listener)) {
            listener.onNativeAdLoad(ads(slot, TTNativeAd::new));
        }
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (!failed(slot, listener)) {
            listener.onNativeExpressAdLoad(ads(slot, () -> new TTNativeExpressAd(context, slot)));
        }
    }

    public void loadBannerAd(AdSlot slot, BannerAdListener listener) {
        if (!failed(slot, listener)) {
            listener.onBannerAdLoad(new TTBannerAd(context, slot));
        }
    }

    public void loadInteractionAd(AdSlot slot, InteractionAdListener listener) {
        if (!failed(slot, listener)) {
            listener.onInteractionAdLoad(new TTInteractionAd());
        }
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (!failed(slot, listener)) {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        }
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (!failed(slot, listener)) {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            listener.onRewardVideoCached();
        }
    }

    // A timeout of zero cannot be met.
    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        if (failed(slot, listener)) {
            return;
        }
        if (slot.timeout <= 0) {
            listener.onTimeout();
        } else {
            listener.onSplashAdLoad(new TTSplashAd(context));
        }
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener extends ErrorListener {
        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface BannerAdListener extends ErrorListener {
        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface InteractionAdListener extends ErrorListener {
        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface SplashAdListener extends ErrorListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
