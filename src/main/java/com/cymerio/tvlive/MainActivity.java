/*
 * Runs the app's single screen, a live-TV player. When the network is up, it fetches a JSON config
 * with Volley, fills a three-column channel grid and plays a tapped channel's URL in an ExoPlayer
 * view. The same config decides whether the app is suspended or must be upgraded, which banner ad
 * network fills the bottom layout, and which ids the group and page links use. A connectivity
 * receiver registered in onCreate hides the UI and releases the player when the network drops.
 * When it returns, the receiver either starts the config fetch or shows the UI again. The player
 * is built in onCreate and released on disconnect or destroy; playUrl rebuilds it when needed.
 */
package com.cymerio.tvlive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.mopub.mobileads.MoPubView;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private static final String TAG ="statestate" ;

    /**
     * Passed to UnityAds.initialize as its test flag; nothing here changes it.
     */
    static boolean testMode =false ;
    SimpleExoPlayer player;
    /**
     * Static list that handleConfig fills with enabled channels and that onChannelClick indexes by
     * grid position; onCreate replaces it with an empty list. The receiver uses its emptiness to
     * decide whether the config still has to be fetched.
     */
    static List<Channel> channels;
    RecyclerView channelsRecycler;
    DrawerLayout drawerLayout;

    NavigationView navigationView;
    Toolbar toolbar;
    ActionBarDrawerToggle drawerToggle;
    FrameLayout exoLayout;
    LinearLayout bottomLayout;
    LinearLayout mainLayout;
    /**
     * packageTail is set by buildConfigUrl and then used as the JSON key of the channel array; the
     * two Facebook ids come from the config keys "fbg" and "fbp" and stay null until a config has
     * been parsed.
     */
    String packageTail, facebookGroupId,facebookPageId;
    private Snackbar snackbar;
    ProgressBar spinner ;
    /**
     * Changed only by toggleFullscreen; onBackPressed checks it to leave fullscreen before
     * finishing.
     */
    boolean fullscreen = false ;
    ImageView fullscreenIcon;
    /**
     * Set by the first channel tap and never cleared; until then toggleFullscreen will not enter
     * fullscreen.
     */
    boolean hasPlayedChannel=false;
    MoPubBannerManager adManager;
    private MoPubView mopubView;
    /**
     * Read from the config's "applink" key; the snackbar action opens it when the suspended button
     * is shown.
     */
    String appLink;
    BroadcastReceiver connectivityReceiver =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // A non-null active network counts as online. On the first connection the list is
                // empty, so the config is fetched. Later reconnects only make the views visible
                // again; the player released on disconnect is rebuilt only when a channel is
                // tapped again.
                if(cm.getActiveNetworkInfo()!=null) {
                    if (channels.isEmpty()) {
                        loadConfig();
                    } else {
                        toolbar.setVisibility(View.VISIBLE);
                        drawerLayout.setVisibility(View.VISIBLE);
                        mainLayout.setVisibility(View.VISIBLE);
                    }
                    // Only the offline snackbar field is dismissed here; a snackbar made by
                    // showMessage is a separate instance, so a suspension message stays up after
                    // reconnecting.
                    if (snackbar.isShown()) {
                        snackbar.dismiss();
                    }
                }else {
                    // Going offline frees the player at once, so playback stops, and hides every
                    // view behind the indefinite offline snackbar.
                    releasePlayer();
                    snackbar.show();
                    mainLayout.setVisibility(View.INVISIBLE);
                    drawerLayout.setVisibility(View.INVISIBLE);
                    toolbar.setVisibility(View.INVISIBLE);

                }
            }
        }
    };
    /**
     * Static and rebuilt on every AdMob banner load.
     */
    static AdRequest adRequest;
    PlayerView playerView;
    private RequestQueue requestQueue;
    /**
     * The request queue is made on the first call and stopped when the activity is destroyed.
     */
    private void loadConfig() {
        // A JsonObjectRequest with a null body is sent as a GET; success goes to handleConfig and
        // any network or parse failure goes to handleConfigError.
        Request<JSONObject> request = new JsonObjectRequest(buildConfigUrl(), null, this::handleConfig, this::handleConfigError);
        // Turning off the request cache and clearing the queue cache makes each fetch reach the
        // server, so a changed suspension flag or channel list takes effect on the next load.
        request.setShouldCache(false);
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.getCache().clear();
        requestQueue.add(request);

    }

    /**
     * Builds a new player each call, so any previous one must already be released; onCreate calls
     * it once, and playUrl calls it only when the player field is null. The listener drives the
     * buffering spinner and end-of-stream handling.
     */
    private void initPlayer() {
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.addListener(new PlayerListener());
    }

    /**
     * Decides among three outcomes in order: suspended, upgrade required, or normal start. For a
     * config with "version" 12 and an installed versionCode of 11, only the upgrade dialog appears
     * and no channels load. A missing key or wrong type throws JSONException, which is only
     * printed; anything set before that point stays set and the views stay as they were.
     */
    private void handleConfig(JSONObject response) {
        try {
            appLink = response.getString("applink");
            // The app link is read before the suspended check so the snackbar button can open it.
            // An empty link selects the contact message, which leads to the Facebook page instead.
            if (response.getBoolean("suspended")) { // app is suspended
                if (response.getString("applink").isEmpty()) {
                    showMessage(true, getResources().getString(R.string.app_suspended), getResources().getString(R.string.contact_us));

                } else {
                    showMessage(true, getResources().getString(R.string.suspended), getResources().getString(R.string.suspendedbtn));
                }
            } //end of if app is suspended
            else { //app is not suspended
                if (response.getInt("version") > getVersionCode()) {
                    showUpgradeDialog();
                } else {
                    // With forceSuspended false, showMessage takes its dismiss branch, so nothing
                    // is shown here.
                    showMessage(false, getResources().getString(R.string.app_suspended), "");
                    //parse config
                    facebookGroupId = response.getString("fbg");
                    facebookPageId = response.getString("fbp");
                    JSONArray channelsJson = response.getJSONArray(packageTail);
                    for (int i = 0; i < channelsJson.length(); i++) {
                        JSONArray childJson = channelsJson.getJSONArray(i);
                        Channel channel = new Channel();
                        channel.setName(childJson.getString(1));
                        channel.setUrl(childJson.getString(2));
                        channel.setLogo(childJson.getString(3));
                        if (childJson.getBoolean(0)) {
                            channels.add(channel);
                        }
                    }

                    // onChannelClick has the ItemClickListener signature, so the method reference
                    // serves as the grid's click callback.
                    ChannelAdapter channelsAdapter = new ChannelAdapter(this::onChannelClick);
                    channelsRecycler.setAdapter(channelsAdapter);
                    // All four network flags are stored statically on MoPubBannerManager, where
                    // loadAds reads them back.
                    MoPubBannerManager.facebookEnabled = response.getBoolean("fb");
                    MoPubBannerManager.admobEnabled = response.getBoolean("admb");
                    MoPubBannerManager.unityEnabled = response.getBoolean("unity");
                    MoPubBannerManager.mopubEnabled = response.getBoolean("mopub");
                    // The networks are tried in a fixed priority: AdMob, then MoPub, then
                    // Facebook, then Unity. Only the first enabled network's id array is read, so
                    // the config needs that one key only. loadAds uses the same order, so the ids
                    // it reads are always the ones filled here.
                    if (MoPubBannerManager.admobEnabled | MoPubBannerManager.unityEnabled | MoPubBannerManager.facebookEnabled| MoPubBannerManager.mopubEnabled){
                        if(MoPubBannerManager.admobEnabled) {
                            JSONArray adsandroid = response.getJSONArray("adsadmb");
                            MoPubBannerManager.admobUnitIds = new String[adsandroid.length()];

                            for (int i = 0; i < adsandroid.length(); i++) {
                                MoPubBannerManager.admobUnitIds[i] = adsandroid.getString(i);
                            }

                        }
                        else if(MoPubBannerManager.mopubEnabled){
                            JSONArray adsandroid = response.getJSONArray("adsmo");
                            MoPubBannerManager.mopubUnitIds = new String[adsandroid.length()];

                            for (int i = 0; i < adsandroid.length(); i++) {
                                MoPubBannerManager.mopubUnitIds[i] = adsandroid.getString(i);
                            }

                        }else if(MoPubBannerManager.facebookEnabled){
                            JSONArray adsandroid = response.getJSONArray("adsfb");
                            MoPubBannerManager.facebookPlacementIds = new String[adsandroid.length()];

                            for (int i = 0; i < adsandroid.length(); i++) {
                                MoPubBannerManager.facebookPlacementIds[i] = adsandroid.getString(i);
                            }

                        }else {
                            // Reached only when Unity is the sole enabled flag among the four.
                            JSONArray adsandroid = response.getJSONArray("adsu");
                            MoPubBannerManager.unityIds = new String[adsandroid.length()];

                            for (int i = 0; i < adsandroid.length(); i++) {
                                MoPubBannerManager.unityIds[i] = adsandroid.getString(i);
                            }

                        }

                    loadAds();

                    }

                    // The views are shown after a full parse whether or not any ad network is
                    // enabled.
                    toolbar.setVisibility(View.VISIBLE);
                    drawerLayout.setVisibility(View.VISIBLE);
                    mainLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Any failed config request is treated like a suspension with the contact button: it shows the
     * snackbar and hides the toolbar, drawer and main layout.
     */
    private void handleConfigError(VolleyError error) {
        showMessage(true, getResources().getString(R.string.app_suspended), getResources().getString(R.string.contact_us));
        Log.d("app_suspended", getString(R.string.app_suspended));

    }

    /**
     * Runs as the MobileAds.initialize completion callback. Each call appends a new banner to
     * bottomLayout.
     */
    private  void loadAdmobBanner(InitializationStatus initializationStatus){

        adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.AdView mAd = new com.google.android.gms.ads.AdView(this);
        mAd.setAdSize( com.google.android.gms.ads.AdSize.BANNER) ;
        // admobUnitIds is filled only when the admb flag is set, which is also the only path that
        // leads here.
        mAd.setAdUnitId(MoPubBannerManager.admobUnitIds[0]);
        mAd.loadAd(adRequest);
        bottomLayout.addView(mAd);

    }
    /**
     * The position is used directly as an index into channels. Setting the flag afterwards makes
     * fullscreen available from then on.
     */
    private void onChannelClick(View view, int position) {
        Log.d("","");
        playUrl(channels.get(position).getUrl());
        hasPlayedChannel=true;
    }



    private void toggleDrawer(View view) {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }

    }

    /**
     * Leaving fullscreen restores the system bars, the action bar, portrait orientation and a
     * wrap-content player height, then moves the banner layout back under the main layout.
     * Entering fullscreen does the reverse: immersive sticky flags, landscape and a full-size
     * player, with the banner moved over the player. Both branches set the same icon drawable.
     */
    private void toggleFullscreen(View view) {
        if (fullscreen) {
            fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen));

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            if (getSupportActionBar() != null) {
                getSupportActionBar().show();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The cast relies on playerView's parent being a FrameLayout, since a view's layout
            // params type follows its parent.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerView.getLayoutParams();
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            playerView.setLayoutParams(params);
            fullscreen = false;
            // A view can have only one parent, so it must be removed from exoLayout before
            // mainLayout.addView, or addView throws IllegalStateException.
            exoLayout.removeView(bottomLayout);
            mainLayout.addView(bottomLayout);
        } else {
            if (hasPlayedChannel){
                fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen));

                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().hide();
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerView.getLayoutParams();
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                playerView.setLayoutParams(params);
                fullscreen = true;
                // Same order as when leaving fullscreen: detach from mainLayout before attaching
                // to the player's frame.
                mainLayout.removeView(bottomLayout);
                exoLayout.addView(bottomLayout);
            }
        }
    }

    /**
     * The button text picks the target. The suspendedbtn text opens the app link; any other text,
     * such as contact_us, opens the Facebook page.
     */
    private void onSnackbarAction(String action, View view) {
        if (action.equals(getResources().getString(R.string.suspendedbtn))) {
            openUrl(appLink);
        } else {
            openFacebookPage();
        }
    }

    /**
     * The dialog is built non-cancelable, so this click is the only place here that closes it.
     */
    private void onUpgradeClick(AlertDialog dialog, View view) {
        openStore();
        dialog.dismiss();
    }


    /**
     * The null check allows repeated calls, from disconnect and from onDestroy. Clearing the field
     * is what tells playUrl to build a new player.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Sends plain text through a chooser; the message ends with the store prefix followed by the
     * package name. Any exception is only logged.
     */
    private void shareApp() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "تطبيق " + getString(R.string.app_name));
            String shareMessage = "";
            shareMessage += "\n" + "حمل الأن تطبيق التلفاز مجانا تجدها هنا " + "\n\n";
            shareMessage = shareMessage + getString(R.string.store) + getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "اختيار التطبيق :"));
        } catch (Exception e) {
            Log.d("share", e.toString());
        }
    }


    // Builds the config URL from the package name parts; the last part is kept as the key of the channel list.
    String buildConfigUrl() {
        String[] split = getPackageName().split("\\.");
        packageTail = split[split.length - 1];
        // For package com.cymerio.tvlive this ends in "com/cymerio/tvlive1.com" and packageTail is
        // "tvlive". The package name needs at least two dot-separated parts.
        return getString(R.string.hs) + getString(R.string.abcb) + split[0] + "/" + split[1] + "/" + packageTail + "1." + split[0];

    }

    /**
     * Reads the integer versionCode that handleConfig compares against the config "version".
     * NameNotFoundException propagates to handleConfig's catch.
     */
    public int getVersionCode() throws PackageManager.NameNotFoundException {
        Context context = getApplicationContext();
        return context.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
    }

    /**
     * Presence is tested by whether getApplicationInfo throws NameNotFoundException for that
     * package name.
     */
    public boolean isFacebookInstalled() {
        boolean facebookInstalled;
        try {
            getApplicationContext().getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            facebookInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            facebookInstalled = false;
        }
        return facebookInstalled;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        drawerLayout.closeDrawer(Gravity.START);
        switch (menuItem.getItemId()) {
            case R.id.contact_us:
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto: " + getString(R.string.mail)));
                startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
                break;

            case R.id.fb:
                Intent intentfb = new Intent(Intent.ACTION_VIEW);
                // Uses an app deep link when the app is present and the web group URL otherwise.
                if (isFacebookInstalled())
                    intentfb.setData(Uri.parse("fb://group/" + facebookGroupId));
                else
                    intentfb.setData(Uri.parse("https://www.facebook.com/groups/" + facebookGroupId));
                startActivity(intentfb);
                break;

            case R.id.rate_app:
                openUrl(getString(R.string.store) + getPackageName());
                break;
            case R.id.share:
                shareApp();
                break;

            default:
                break;
        }
        return false;
    }

    /**
     * Follows the same network priority as handleConfig and uses the first id of the chosen
     * network. MoPub shows its layout view and hands loading to MoPubBannerManager. Unity uses
     * index 0 as the id for initialize and index 1 as the banner placement, so its array needs at
     * least two entries.
     */
    void loadAds(){
        if(MoPubBannerManager.admobEnabled){
            MobileAds.initialize(this, this::loadAdmobBanner);

        }else if(MoPubBannerManager.mopubEnabled){
            mopubView.setVisibility(View.VISIBLE);
            adManager = new MoPubBannerManager(this, MoPubBannerManager.mopubUnitIds[0]);
            adManager.loadBanner();
        }
        else if(MoPubBannerManager.facebookEnabled){
            AudienceNetworkAds.initialize(this);

            // A 50-dp-high banner built from the first placement id.
            AdView adView = new AdView(this, MoPubBannerManager.facebookPlacementIds[0], AdSize.BANNER_HEIGHT_50);

            // Request an ad
            adView.loadAd();

            // Add the ad view to the activity layout
            bottomLayout.addView(adView);

        }
        else if (MoPubBannerManager.unityEnabled){
            UnityAds.initialize(this, MoPubBannerManager.unityIds[0], testMode);
            // A fixed 320 by 50 Unity banner, appended to bottomLayout.
            BannerView bottomBanner = new BannerView(this, MoPubBannerManager.unityIds[1],  new UnityBannerSize(320, 50));
            bottomBanner.load();
            bottomLayout.addView(bottomBanner);

        }


    }
    void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    void openStore() {
        Intent viewIntent =
                new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.store) + getPackageName()));
        startActivity(viewIntent);
    }

    /**
     * A null url is ignored. A released player is rebuilt here, with its state listener, and attached
     * to the view before the item is set.
     */
    void playUrl(String url) {
        if (url != null) {
            MediaItem mediaItem = MediaItem.fromUri(url);
            if (player == null) {
                initPlayer();
            }
            // setMediaItem replaces whatever was playing, so tapping another channel switches
            // streams on the same player.
            player.setMediaItem(mediaItem);
            player.prepare();
            player.play();
        }
    }

    /**
     * The connectivity receiver decides when this snackbar is shown.
     */
    void buildNotConnectedSnackbar() {
        // Built once in onCreate, after mainLayout is found, because Snackbar.make needs that
        // view. The indefinite length keeps it up until the receiver dismisses it on reconnect.
        snackbar = Snackbar.make(mainLayout, R.string.you_are_not_connected, Snackbar.LENGTH_INDEFINITE);
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(getResources().getColor(R.color.rose));
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    }

    /**
     * Each call makes a new local snackbar that shadows the connectivity field. A fresh snackbar
     * is not yet shown, so the isShown check adds nothing and the branch depends on forceSuspended
     * alone. True shows the message and hides the toolbar, drawer and main layout.
     */
    void showMessage(boolean forceSuspended, String message, String button) {
        Snackbar snackbar = Snackbar.make(mainLayout, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(button, view -> {
            // The button text is passed along so onSnackbarAction can choose between the app link
            // and the Facebook page.
            onSnackbarAction(button, view);
        });
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(getResources().getColor(R.color.colorAccent));
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (forceSuspended & !snackbar.isShown()) {
            snackbar.show();
            toolbar.setVisibility(View.INVISIBLE);
            drawerLayout.setVisibility(View.INVISIBLE);
            mainLayout.setVisibility(View.INVISIBLE);
        } else {
            snackbar.dismiss();
        }

    }

    void openFacebookPage() {
        Intent intentfb = new Intent(Intent.ACTION_VIEW);
        // Uses the page deep link when the app is present and the web page URL otherwise.
        if (isFacebookInstalled())
            intentfb.setData(Uri.parse("fb://page/" + facebookPageId));
        else
            intentfb.setData(Uri.parse("https://www.facebook.com/" + facebookPageId));
        startActivity(intentfb);
    }

    void showUpgradeDialog() {
        // Inflated with no parent because the dialog supplies its own window; the click listener
        // is attached after show.
        View popupView = getLayoutInflater().inflate(R.layout.upgrade_app_dialog, null);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setView(popupView);
        alertBuilder.setCancelable(false);
        final AlertDialog alert = alertBuilder.create();
        TextView tomarket = popupView.findViewById(R.id.to_upgrade);
        alert.show();
        tomarket.setOnClickListener(view -> {
            onUpgradeClick(alert, view);
        });

    }

    /**
     * Back first closes an open drawer, then leaves fullscreen, and only then finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else if (fullscreen) {
            toggleFullscreen(fullscreenIcon);
        } else {
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.am);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        toolbar = findViewById(R.id.toolbar);
        mopubView = findViewById(R.id.moPubViewBottom);
        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.navigation_view);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        navigationView.setNavigationItemSelectedListener(this);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawerOpen, R.string.drawerClose);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.setDrawerIndicatorEnabled(true);
        drawerToggle.syncState();
        toolbar.setNavigationOnClickListener(view -> {
            toggleDrawer(view);
        });
        // The static list is reset so a recreated activity starts empty and the receiver fetches
        // the config again.
        channels = new ArrayList<>();

        bottomLayout = findViewById(R.id.bottom);
        exoLayout = findViewById(R.id.exolayout);
        spinner = findViewById(R.id.spinnerVideoDetails);
        playerView = findViewById(R.id.videoFullScreenPlayer);
        // The player must exist before the fullscreen icon is looked up inside the player view.
        initPlayer();
        fullscreenIcon = playerView.findViewById(R.id.exo_fullscreen_icon);
        channelsRecycler = findViewById(R.id.recyclerviewexo);
        mainLayout = findViewById(R.id.main);
        buildNotConnectedSnackbar();
        channelsRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        IntentFilter filter = new IntentFilter();
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The filter also includes the phone-state action, but onReceive acts only on connectivity
        // changes.
        registerReceiver(connectivityReceiver, filter);
        fullscreenIcon.setOnClickListener(view -> {
            toggleFullscreen(view);
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Undoes onCreate's setup: frees the player, unregisters the receiver registered there and
     * stops any pending config request.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        unregisterReceiver(connectivityReceiver);
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Shows the spinner while buffering and hides it when ready. It closes the activity when a
     * stream ends and shows a toast when the player goes idle.
     */
    private class PlayerListener implements Player.EventListener {

        @Override
        public void onPlaybackStateChanged(int state) {
            switch (state) {
                case Player.STATE_BUFFERING:
                    Log.d(TAG,"STATE_BUFFERING");


                    spinner.setVisibility(View.VISIBLE);

                    break;
                case Player.STATE_ENDED:
                    // An ended stream shows a short toast and finishes the whole activity, not
                    // just playback.
                    Toast.makeText(getApplicationContext(),"انتهى",Toast.LENGTH_SHORT).show();

                    MainActivity.this.finish();
                    break;
                case Player.STATE_IDLE:
                    Log.d(TAG,"STATE_IDLE");
                    // The toast appears every time the player reaches the idle state, which
                    // ExoPlayer also enters after a playback error.
                    Toast.makeText(getApplicationContext(),getString(R.string.reportnotplay),Toast.LENGTH_SHORT).show();



                    break;
                case Player.STATE_READY:
                    spinner.setVisibility(View.GONE);
                    Log.d(TAG,"STATE_READY");

                    break;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            // Only source errors caused by HTTP failures are logged. Playback is not retried, and
            // other error types are ignored.
            if (e.type == ExoPlaybackException.TYPE_SOURCE) {
                IOException cause = e.getSourceException();
                if (cause instanceof HttpDataSource.HttpDataSourceException) {
                    // An HTTP error occurred.
                    Log.d("onPlayerError","An HTTP error occurred");
                    Log.d("onPlayerError",cause.getMessage() +" " +e.getMessage());
                }
            }
        }
    }
}
