// Stand-in for Unity Ads' UnityAds: nothing to set up.
package com.unity3d.ads;

import android.content.Context;

public class UnityAds {

    /**
     * Does nothing here; gameId and testMode are ignored.
     */
    public static void initialize(Context context, String gameId, boolean testMode) {
    }
}
