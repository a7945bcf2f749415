// Stand-in for Meta Audience Network's banner AdView: no ad is fetched; once loaded it names its placement.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        setText("Audience Network banner " + placementId);
    }
}
