// Stand-in for the Google Mobile Ads SDK's app event.
package com.google.android.gms.ads;

public class m {
}
