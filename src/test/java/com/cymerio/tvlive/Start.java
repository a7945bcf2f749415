/*
 * Entry point that runs the app once, plus helpers the tests share. run serves stubs/www with
 * ConfigHost, launches MainActivity, waits for the main layout or a snackbar, and prints every
 * shown text of the window. launch registers the Picasso provider and sends the connectivity
 * sticky broadcast before the activity is created, so the tests build the activity through it
 * rather than directly. idleUntil both advances Robolectric's looper and sleeps in real time, so
 * server threads and network loads can progress between rounds.
 */
package com.cymerio.tvlive;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import confighost.ConfigHost;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs MainActivity under Robolectric as a device would, with the config stand-in serving
 * stubs/www, and prints what the screen shows. Run by the README's start command; its name keeps it
 * out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        HttpServer server = ConfigHost.start(Paths.get("stubs/www").toAbsolutePath());
        try {
            MainActivity activity = launch();
            idleUntil(() -> activity.mainLayout.isShown() || activity.findViewById(R.id.snackbar_text) != null);
            print(activity.getWindow().getDecorView());
        } finally {
            server.stop(0);
        }
    }

    /** What the device does for the app: its PicassoProvider, the network's sticky broadcast, the activity. */
    static MainActivity launch() {
        // Registering the provider runs its onCreate, which gives Picasso the application context
        // that Picasso.get() needs.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.cymerio.tvlive.com.squareup.picasso");
        // The broadcast is sticky, so a receiver registered later still gets it as soon as it
        // registers.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until done, at most ~10 s. */
    static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds, each advancing the looper clock by 20 ms and sleeping 20 ms of real
        // time: about 10 s of each. Background threads advance only during the sleeps.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // A final idle runs tasks that are due now. The condition is then checked again, so it may
        // still come true after the last round.
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** Prints each text that is shown, in screen order. */
    static void print(View view) {
        // Hidden and empty texts are skipped. Buttons count too, since they are TextViews, and
        // children are visited in index order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
