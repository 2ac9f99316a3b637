// Stand-in piece shared by the ad SDK's two video ads: the video plays in a dialog; a close before its end is a skip.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.widget.VideoView;

abstract class VideoAd {
    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener;

    void completed() {
        listener.onVideoComplete();
    }

    void failed() {
    }

    void play(Activity activity) {
        boolean[] ended = {false};
        VideoView video = new VideoView(activity);
        video.setOnClickListener(v -> listener.onAdVideoBarClick());
        video.setOnCompletionListener(player -> {
            ended[0] = true;
            completed();
        });
        video.setOnErrorListener((player, what, extra) -> {
            ended[0] = true;
            failed();
            return true;
        });
        AdDialog.show(activity, video, () -> {
            if (!ended[0]) {
                listener.onSkippedVideo();
            }
            listener.onAdClose();
        });
        listener.onAdShow();
    }
}
