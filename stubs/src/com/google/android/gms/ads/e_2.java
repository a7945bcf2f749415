// Stand-in for the Google Mobile Ads SDK's base ad request: its extras.
package com.google.android.gms.ads;

import android.os.Bundle;

public class e_2 {
    private final Bundle extras = new Bundle();

    /** The request's extras. */
    public Bundle a() {
        return extras;
    }
}
