/*
 * Robolectric tests of how MainActivity reacts to the config that Hosted serves. Each test
 * replaces a few top-level keys of the sample config through start, then checks the toolbar,
 * drawer, main layout, snackbar, dialogs and the intents the app starts. A suspended config, a
 * failed config request, a newer version and lost connectivity must each leave the three layouts
 * invisible, which assertHidden checks. Every test calls start or Start.launch first, because
 * activity stays null until then.
 */
package com.cymerio.tvlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ConfigTest extends Hosted {

    /**
     * All three must be exactly INVISIBLE, so a layout set to GONE fails these checks just as a
     * visible one does.
     */
    private void assertHidden() {
        assertEquals(View.INVISIBLE, activity.toolbar.getVisibility());
        assertEquals(View.INVISIBLE, activity.drawerLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.mainLayout.getVisibility());
    }

    @Test
    public void startShowsEnabledChannelsInConfigOrderWithTheirThumbnails() throws Exception {
        // The array is read from the untouched sample file, so the entry appended next comes after
        // the sample's own channels. With the sample's two shown channels, that entry lands at
        // grid position 2.
        JSONArray channels = new JSONObject(java.nio.file.Files.readString(
                java.nio.file.Paths.get("stubs/www/com/cymerio/tvlive1.com"))).getJSONArray("tvlive");
        channels.put(new JSONArray("[true, 'no logo', 'http://localhost:8089/streams/news.ts', 'http://localhost:8089/none.png']"));
        start(new JSONObject().put("tvlive", channels));
        // Only rows 0 and 1 are waited for. The appended row's logo is not expected to load, so
        // waiting on it would run idleUntil to its limit.
        Start.idleUntil(() -> row(0).findViewById(R.id.progressBar).getVisibility() == View.GONE
                && row(1).findViewById(R.id.progressBar).getVisibility() == View.GONE);

        assertTrue(activity.toolbar.isShown());
        assertTrue(activity.mainLayout.isShown());
        assertFalse(activity.navigationView.isShown());
        assertNull(snackbarText());
        // All three rows fit in one grid row of three columns: row maps position 2 to grid row 2 /
        // 3 = 0, so the recycler holds a single child.
        assertEquals(1, activity.channelsRecycler.getChildCount());
        String[] titles = {"قناة الأخبار", "قناة الأفلام", "no logo"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) row(i).findViewById(R.id.title_textview)).getText().toString());
        }
        for (int i = 0; i < 2; i++) {
            assertNotNull(((ImageView) row(i).findViewById(R.id.item_wallpaper_imageview)).getDrawable());
        }
        // The appended row is still listed, but its progress bar stays VISIBLE because its logo
        // gives nothing to show.
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void suspendedAppShowsOnlyTheBarWhoseButtonOpensTheApplinkOrTheFacebookPage() throws Exception {
        // With an applink set, the bar uses the suspended texts and its button opens that link.
        start(new JSONObject().put("suspended", true).put("applink", "https://example.com/new-app"));
        assertEquals(activity.getString(R.string.suspended), snackbarText().getText().toString());
        assertEquals(activity.getString(R.string.suspendedbtn), ((TextView) snackbarButton()).getText().toString());
        assertHidden();
        snackbarButton().performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/new-app", opened.getDataString());
        assertNull(snackbarText());

        // start stops the server and launches a new activity. Without an applink, the bar falls
        // back to app_suspended and a Facebook page.
        start(new JSONObject().put("suspended", true));
        assertEquals(activity.getString(R.string.app_suspended), snackbarText().getText().toString());
        assertEquals(activity.getString(R.string.contact_us), ((TextView) snackbarButton()).getText().toString());
        assertHidden();
        snackbarButton().performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://www.facebook.com/"));
    }

    @Test
    public void failedConfigRequestShowsTheSuspendedBar() throws Exception {
        // No start is called here, so no server runs during this test. The config request fails,
        // and the app must show the same bar as a suspension with no applink.
        activity = Start.launch();
        // idleUntil returns false at its limit instead of failing, so its result has to be
        // asserted.
        assertTrue(Start.idleUntil(() -> snackbarText() != null));
        assertEquals(activity.getString(R.string.app_suspended), snackbarText().getText().toString());
        assertEquals(activity.getString(R.string.contact_us), ((TextView) snackbarButton()).getText().toString());
        assertHidden();
    }

    @Test
    public void newerVersionShowsTheUpgradeDialogOnly() throws Exception {
        start(new JSONObject().put("version", 2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // Back is pressed to show that the non-cancelable dialog stays open, while no channel gets
        // loaded behind it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertTrue(MainActivity.channels.isEmpty());
        assertHidden();

        // The upgrade button opens R.string.store followed by the package name, and it closes the
        // dialog.
        dialog.findViewById(R.id.to_upgrade).performClick();
        assertEquals(activity.getString(R.string.store) + "com.cymerio.tvlive",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void offlineReleasesThePlayerAndHidesTheAppUntilOnlineAgain() throws Exception {
        start(new JSONObject());
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected info is kept so it can be restored later. A null active network makes the
        // manager report no connection.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Changing the shadow sends nothing by itself; the broadcast is what the app reacts to.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Start.idleUntil(() -> snackbarText() != null);

        assertNull(activity.player);
        assertEquals(activity.getString(R.string.you_are_not_connected), snackbarText().getText().toString());
        assertEquals(activity.getColor(R.color.rose), snackbarText().getCurrentTextColor());
        assertHidden();

        shadowOf(connectivity).setActiveNetworkInfo(online);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Once back online, the bar goes away and the sample config's two channels are listed
        // again.
        Start.idleUntil(() -> snackbarText() == null);
        assertNull(snackbarText());
        assertEquals(2, MainActivity.channels.size());
        assertTrue(activity.toolbar.isShown() && activity.mainLayout.isShown());

        // A tap after reconnecting creates a new player, which plays the sample stream to its end
        // and so finishes the activity.
        row(0).performClick();
        assertNotNull(activity.player);
        assertTrue(Start.idleUntil(activity::isFinishing));
    }
}
