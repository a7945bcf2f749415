// Stand-in for the Google Mobile Ads SDK's ad delegate: keeps what its ad hands it; no ad is fetched or shown.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.a0.a;
import com.google.android.gms.ads.a0.d_2;
import com.google.android.gms.ads.c_2;

public class yv2 {
    public String adUnitId;
    public a appEventListener;
    public boolean autoPlayEnabled, muted, shown;
    public d_2 fullScreenListener;
    public Bundle requestExtras;
    public c_2 adListener;
    public fs2 clickListener;

    public yv2(Context context) {
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(a appEventListener) {
        this.appEventListener = appEventListener;
    }

    public void e(boolean autoPlayEnabled) {
        this.autoPlayEnabled = autoPlayEnabled;
    }

    public void k(boolean muted) {
        this.muted = muted;
    }

    public void f(d_2 fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }

    public void i(Bundle requestExtras) {
        this.requestExtras = requestExtras;
    }

    /**
     * Only sets the flag; no ad is displayed.
     */
    public void g() {
        shown = true;
    }

    /** The extras of the last request. */
    public Bundle a() {
        // Null until i has been called.
        return requestExtras;
    }

    public void b(c_2 adListener) {
        this.adListener = adListener;
    }

    public void h(fs2 clickListener) {
        this.clickListener = clickListener;
    }
}
