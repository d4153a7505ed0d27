// Stand-in for the ad SDK's banner view (an ad service, not rebuilt): an empty view that layouts
// declare; with no ad network, loadAd leaves it empty.
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(BannerAdRequest request) {
    }
}
