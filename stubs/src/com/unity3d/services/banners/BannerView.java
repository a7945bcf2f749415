// Stand-in for Unity Ads' BannerView: no ad is fetched; once loaded it names its placement.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.TextView;

public class BannerView extends TextView {
    private final String placementId;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        // The height is taken as dp and converted to pixels; the width is ignored.
        setMinimumHeight((int) (size.height * getResources().getDisplayMetrics().density));
    }

    public void load() {
        setText("Unity Ads banner " + placementId);
    }
}
