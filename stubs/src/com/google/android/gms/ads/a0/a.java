// Stand-in for the Google Mobile Ads SDK's app event listener.
package com.google.android.gms.ads.a0;

public interface a {
}
