// Stand-in for the Google Mobile Ads SDK's AdSize.
package com.google.android.gms.ads;

public final class AdSize {
    /** The 320x50 banner. */
    public static final AdSize BANNER = new AdSize(320, 50);

    final int height;

    private AdSize(int width, int height) {
        // The width is not kept.
        this.height = height;
    }
}
