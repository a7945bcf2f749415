/*
 * Robolectric tests of the main screen with the sample config served. They cover playing a tapped
 * channel to its end or to an HTTP error, the fullscreen toggle and the order of back presses, the
 * drawer's items and the intents they start, the choice of one ad banner from the config's ad
 * flags, and the MoPub banner's wait for its SDK. Tests that call start replace both the activity
 * and the server, so views are read only after that call.
 */
package com.cymerio.tvlive;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ScreenTest extends Hosted {

    @Test
    public void tappedChannelPlaysUntilItsStreamEnds() throws Exception {
        start(new JSONObject());
        // This clicks a holder from a separate adapter that was never bound, so its position is
        // NO_POSITION. Because a list's get(-1) throws, the click passes only if the adapter never
        // hands that position to its listener.
        new ChannelAdapter((view, position) -> MainActivity.channels.get(position))
                .onCreateViewHolder(activity.channelsRecycler, 0).container.performClick();
        row(0).performClick();
        // The spinner is visible right after the tap, before the stream has played.
        assertEquals(View.VISIBLE, activity.spinner.getVisibility());
        // The stream must end within idleUntil's limit. Its end finishes the activity, hides the
        // spinner and shows the toast checked below.
        assertTrue(Start.idleUntil(activity::isFinishing));
        assertEquals(View.GONE, activity.spinner.getVisibility());
        assertEquals("انتهى", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void httpErrorIsLoggedAndIdleToastsReportNotPlay() throws Exception {
        // A single channel whose stream the server answers with 404, as the log check below
        // requires.
        start(new JSONObject().put("tvlive", new JSONArray(
                "[[true, 'gone', 'http://localhost:8089/streams/gone.ts', 'http://localhost:8089/logos/news.png']]")));
        row(0).performClick();
        String report = activity.getString(R.string.reportnotplay);
        assertTrue(Start.idleUntil(() -> report.equals(ShadowToast.getTextOfLatestToast())));
        // The error is expected as the second log entry under that tag. The activity stays open
        // afterwards, unlike at the end of a stream.
        assertTrue(ShadowLog.getLogsForTag("onPlayerError").get(1).msg.startsWith("Response code: 404"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fullscreenWaitsForAChannelThenTogglesAndBackPressLeavesIt() throws Exception {
        start(new JSONObject());
        View bottom = activity.bottomLayout;
        // With no channel chosen, the icon does nothing: bottomLayout stays in mainLayout and the
        // toolbar stays visible.
        activity.fullscreenIcon.performClick();
        assertSame(activity.mainLayout, bottom.getParent());
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());

        row(0).performClick();
        // Fullscreen turns the screen landscape, hides the toolbar, makes the player fill its
        // parent and moves bottomLayout into exoLayout. A second tap undoes each of these steps.
        activity.fullscreenIcon.performClick();
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(View.GONE, activity.toolbar.getVisibility());
        assertEquals(MATCH_PARENT, activity.playerView.getLayoutParams().height);
        assertSame(activity.exoLayout, bottom.getParent());
        activity.fullscreenIcon.performClick();
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
        assertEquals(WRAP_CONTENT, activity.playerView.getLayoutParams().height);
        assertSame(activity.mainLayout, bottom.getParent());

        activity.fullscreenIcon.performClick();
        // Back leaves fullscreen first. The next back only closes the open drawer, and just the
        // third back, with neither open, finishes the activity.
        activity.onBackPressed();
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
        assertEquals(WRAP_CONTENT, activity.playerView.getLayoutParams().height);
        assertSame(activity.mainLayout, bottom.getParent());
        activity.drawerLayout.openDrawer(Gravity.START);
        activity.onBackPressed();
        assertFalse(activity.navigationView.isShown());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Opens the drawer with the toolbar button and taps the item at that index, which must close
     * the drawer. It returns the next started intent; Robolectric's getNextStartedActivity
     * consumes it, so each intent can be read only once.
     */
    private Intent tapDrawerItem(int row) {
        activity.toolbar.navigationButton.performClick();
        activity.navigationView.getChildAt(row).performClick();
        assertFalse(activity.navigationView.isShown());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerOpensAndClosesAndItsItemsStartTheirActions() throws Exception {
        start(new JSONObject());
        Button navigation = activity.toolbar.navigationButton;
        navigation.performClick();
        assertTrue(activity.navigationView.isShown());
        assertEquals(activity.getString(R.string.drawerClose), navigation.getContentDescription());
        navigation.performClick();
        assertFalse(activity.navigationView.isShown());
        assertEquals(activity.getString(R.string.drawerOpen), navigation.getContentDescription());

        // Items 0 and 3 start chooser intents that carry the real intent in EXTRA_INTENT.
        Intent mail = tapDrawerItem(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto: contact@example.com", mail.getDataString());
        assertEquals("https://www.facebook.com/groups/tvlivegroup", tapDrawerItem(1).getDataString());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        assertEquals("fb://group/tvlivegroup", tapDrawerItem(1).getDataString());
        String storePage = activity.getString(R.string.store) + "com.cymerio.tvlive";
        assertEquals(storePage, tapDrawerItem(2).getDataString());
        Intent share = tapDrawerItem(3).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(storePage));

        // The PopupMenu only supplies an empty Menu to inflate into; after inflation, share is at
        // index 3.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        assertEquals(R.id.share, menu.getItem(3).getItemId());
    }

    @Test
    public void firstTrueAdFlagGetsTheOnlyBanner() throws Exception {
        // The flags are listed in priority order. banners[first] is the expected text when the
        // flags before index first are false and the rest are true; for example, first = 2 turns
        // on only fb and unity, which must show only the Audience Network banner. first = 4 turns
        // every flag off and expects no banner.
        String[] flags = {"admb", "mopub", "fb", "unity"};
        String[] banners = {"AdMob banner admob-unit", "MoPub banner mopub-unit",
                "Audience Network banner fb-placement", "Unity Ads banner unity-banner", ""};
        for (int first = 0; first <= flags.length; first++) {
            JSONObject changes = new JSONObject();
            for (int i = 0; i < flags.length; i++) {
                changes.put(flags[i], i >= first);
            }
            start(changes);
            TextView mopub = activity.findViewById(R.id.moPubViewBottom);
            // The MoPub banner is a fixed view found by id, while the other banners are read from
            // bottomLayout's children. Joining all the texts shows that exactly one banner loaded.
            String shown = mopub.isShown() ? mopub.getText().toString() : "";
            for (int i = 0; i < activity.bottomLayout.getChildCount(); i++) {
                shown += ((TextView) activity.bottomLayout.getChildAt(i)).getText();
            }
            assertEquals(banners[first], shown);
        }
    }

    @Test
    public void moPubBannerLoadsAfterTheSdkInitializedThenAtOnce() throws Exception {
        // No start here: the banner manager is driven directly on an activity with no config
        // server.
        activity = Start.launch();
        TextView banner = activity.findViewById(R.id.moPubViewBottom);
        MoPubBannerManager manager = new MoPubBannerManager(activity, "unit-1");
        manager.loadBanner();
        // The first load comes before the SDK has initialized, so the text is still empty. The
        // banner appears only after the main looper runs the initialization.
        assertEquals("", banner.getText().toString());
        Start.idleUntil(() -> banner.length() > 0);
        assertEquals("MoPub banner unit-1", banner.getText().toString());
        banner.setText("");
        // With the SDK already initialized, a later load sets the text at once, with no idling in
        // between.
        manager.loadBanner();
        assertEquals("MoPub banner unit-1", banner.getText().toString());
    }
}
