// Stand-in for the Google Mobile Ads SDK's ad click listener.
package com.google.android.gms.internal.ads;

public interface fs2 {
    void onAdClicked();
}
