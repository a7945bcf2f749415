// Stand-in for the Google Mobile Ads SDK's full-screen content listener.
package com.google.android.gms.ads.a0;

public interface d_2 {
}
