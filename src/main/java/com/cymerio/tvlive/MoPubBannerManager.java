/*
 * Loads a MoPub banner into the moPubViewBottom view of the Activity passed in as context. On
 * first use it starts MoPub SDK initialization. loadBanner loads at once when initialization has
 * finished. Otherwise it sets loadPending and starts initialization, and onSdkInitialized then
 * runs the deferred load with the stored unit id.
 */
package com.cymerio.tvlive;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubView;

public class MoPubBannerManager {

    public static String[] admobUnitIds, facebookPlacementIds, mopubUnitIds, unityIds;
    public static boolean mopubEnabled, unityEnabled, admobEnabled, facebookEnabled;
    String adUnitId;
    Context context;

    private MoPubView bannerView;
    private boolean initialized = false;
    /**
     * Set when loadBanner runs before initialization has finished. It is cleared after the
     * deferred load in onSdkInitialized.
     */
    private boolean loadPending = false;

    public MoPubBannerManager(Context context, String unitId) {
        this.context = context;
        this.adUnitId = unitId;
    }

    private SdkInitializationListener createInitListener() {
        return () -> onSdkInitialized();
    }

    private void initializeSdk(String id) {

            // The SDK is configured with the banner's own unit id, and legitimate interest is
            // disabled.
            SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(id).withLegitimateInterestAllowed(false).build();
            MoPub.initializeSdk(context, sdkConfiguration, createInitListener());


    }

    private void onSdkInitialized() {

        initialized = true;
        Log.d("", "Initialization completed");

        // bannerView is already set here, because loadBanner assigns it before it starts
        // initialization.
        if (loadPending) {
            if (adUnitId != null) {
                bannerView.setAdUnitId(adUnitId);
                bannerView.loadAd();
            }
            loadPending = false;
        }
    }

    public void loadBanner() {


            // The context must be an Activity, or this cast throws ClassCastException.
            bannerView = ((Activity) context).findViewById(R.id.moPubViewBottom);

            if (initialized) {
                bannerView.setAdUnitId(adUnitId);
                bannerView.loadAd();
            } else {
                loadPending = true;
                initializeSdk(adUnitId);
            }

    }

}
