// Stand-in for ExoPlayer's HTTP data source: its exception for an HTTP error status.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public final class z {

    public static final class c_2 extends IOException {
        public c_2(int responseCode) {
            super("Response code: " + responseCode);
        }
    }
}
