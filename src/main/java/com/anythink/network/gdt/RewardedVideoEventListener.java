/*
 * Maps rewarded video SDK events onto a GDTATRewardedVideoAdapter. Loading is reported in two
 * steps: onADLoad signals that data has loaded, then onVideoCached marks the adapter ready,
 * reports the cache as loaded, and stores rewardVideoAd in GDTATInitManager under the request id.
 * onADClose removes that entry again. Show, play end, click, close and reward go to eventListener;
 * errors go to loadListener.
 */
package com.anythink.network.gdt;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import sdk.core.common.entity.AdLoadErrorFactory;

final class RewardedVideoEventListener implements RewardVideoADListener {
    final GDTATRewardedVideoAdapter adapter;

    RewardedVideoEventListener(GDTATRewardedVideoAdapter rewardedAdapter) {
        adapter = rewardedAdapter;
    }

    @Override
    public void onADClick() {
        if(adapter.eventListener != null) {
            adapter.eventListener.onRewardedVideoAdClicked(adapter);
        }

    }

    @Override
    public void onADClose() {
        if(adapter.eventListener != null) {
            adapter.eventListener.onRewardedVideoAdClosed(adapter);
        }

        try {
            // Removes the entry stored in onVideoCached, using the same request id. Exceptions
            // from reading the tracking info or updating the store are caught, so the close
            // callback does not throw.
            GDTATInitManager.getInstance().removeLoadedAd(adapter.getTrackingInfo().getRequestId());
        } catch (Exception e) {
        }
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onADLoad() {
        if(adapter.loadListener != null) {
            // Only data loading is reported here; readiness waits for onVideoCached.
            adapter.loadListener.onAdDataLoaded(adapter);
        }

    }

    @Override
    public void onADShow() {
        if(adapter.eventListener != null) {
            adapter.eventListener.onRewardedVideoAdPlayStart(adapter);
        }

    }

    @Override
    public void onError(AdError adError) {
        if(adapter.loadListener != null) {
            adapter.loadListener.onAdLoadError(adapter,
                    AdLoadErrorFactory.create("4001", "" + adError.getErrorCode(), adError.getErrorMsg()));
        }

    }

    @Override
    public void onReward() {
        if(adapter.eventListener != null) {
            adapter.eventListener.onReward(adapter);
        }

    }

    @Override
    public void onVideoCached() {
        // Set before the cache-loaded notification, so listeners already see the ad as ready.
        adapter.isReady = true;
        if(adapter.loadListener != null) {
            adapter.loadListener.onAdCacheLoaded(adapter);
        }

        try {
            // Keyed by the tracking request id, the same key onADClose uses to remove the ad; any
            // exception here is caught.
            GDTATInitManager.getInstance().putLoadedAd(adapter.getTrackingInfo().getRequestId(), adapter.rewardVideoAd);
        } catch (Exception e) {
        }
    }

    @Override
    public void onVideoComplete() {
        if(adapter.eventListener != null) {
            adapter.eventListener.onRewardedVideoAdPlayEnd(adapter);
        }

    }
}
