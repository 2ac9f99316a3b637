package com.anythink.network.toutiao;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Resizes the banner before each draw while it has a parent.
 */
final class PreDrawResizeListener implements ViewTreeObserver.OnPreDrawListener {
    final BannerLoadListener owner;

    PreDrawResizeListener(BannerLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        try {
            // Fit the banner to its parent's width, keeping its aspect ratio and the parent's height as limit
            if (this.owner.adapter.bannerView != null && this.owner.adapter.bannerView.getParent() != null) {
                int parentWidth = ((ViewGroup) this.owner.adapter.bannerView.getParent()).getMeasuredWidth();
                int parentHeight = ((ViewGroup) this.owner.adapter.bannerView.getParent()).getMeasuredHeight();
                // Layout is re-requested only while the banner is not yet fitted: its width does not
                // match the parent width, nor is it already capped at the parent height.
                if (this.owner.adapter.bannerView.getLayoutParams().width != parentWidth && (this.owner.adapter.bannerView.getLayoutParams().height != parentHeight || this.owner.adapter.bannerView.getLayoutParams().width != parentHeight * this.owner.adapter.bannerWidth / this.owner.adapter.bannerHeight)) {
                    this.owner.adapter.bannerView.getLayoutParams().width = parentWidth;
                    // Integer arithmetic: parent 1080x300, banner 600x90 gives height
                    // 1080*90/600=162. With parent height 150, width becomes 150*600/90=1000. A
                    // zero banner size throws, and the catch below logs it.
                    this.owner.adapter.bannerView.getLayoutParams().height = parentWidth * this.owner.adapter.bannerHeight / this.owner.adapter.bannerWidth;
                    if (this.owner.adapter.bannerView.getLayoutParams().height > parentHeight) {
                        this.owner.adapter.bannerView.getLayoutParams().height = parentHeight;
                        this.owner.adapter.bannerView.getLayoutParams().width = parentHeight * this.owner.adapter.bannerWidth / this.owner.adapter.bannerHeight;
                    }

                    ((ViewGroup) this.owner.adapter.bannerView.getParent()).requestLayout();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true lets the current draw go ahead.
        return true;
    }
}
