// Stand-in for the Google Mobile Ads SDK's banner AdView: no ad is fetched; once loaded it names its unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        setMinimumHeight((int) (size.height * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // The request is ignored, and only the unit id is shown as text; the SDK fetches and
        // renders an ad.
        setText("AdMob banner " + adUnitId);
    }
}
