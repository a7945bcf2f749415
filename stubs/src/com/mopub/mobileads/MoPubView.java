// Stand-in for the MoPub SDK's banner MoPubView: no ad is fetched; once loaded it names its unit.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MoPubView extends TextView {
    private String adUnitId;

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        // Without setAdUnitId the text ends in null.
        setText("MoPub banner " + adUnitId);
    }
}
