/*
 * Shared base of the Robolectric tests. start copies stubs/www into a fresh temporary directory,
 * overwrites chosen top-level keys of its config file, serves the copy with ConfigHost and
 * launches MainActivity. It then waits until the app shows its main layout, a snackbar or a
 * dialog. stopServer runs after each test and also at the top of start, so one test may call start
 * several times; row, snackbarText and snackbarButton read views of the latest activity.
 */
package com.cymerio.tvlive;

import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import confighost.ConfigHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.stream.Stream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as Start does, with the sample config of stubs/www changed by each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class Hosted {
    HttpServer server;
    MainActivity activity;

    /** Serves stubs/www with these keys of its config replaced, starts the app and waits for the config. */
    MainActivity start(JSONObject changes) throws Exception {
        stopServer();
        // A new directory on each call means every start begins from the untouched sample, never
        // from an earlier call's changes.
        Path sample = Paths.get("stubs/www"), root = Files.createTempDirectory("www");
        try (Stream<Path> files = Files.walk(sample)) {
            // Files.walk yields each directory before its contents, so folders exist before their
            // files are copied in. Its first entry is the sample folder itself, which resolves to
            // root, and REPLACE_EXISTING lets it replace the still-empty root.
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, root.resolve(sample.relativize(file).toString()), REPLACE_EXISTING);
            }
        }
        Path configFile = root.resolve("com/cymerio/tvlive1.com");
        JSONObject config = new JSONObject(Files.readString(configFile));
        // Each change replaces the whole value of its key; changing tvlive, for example, replaces
        // the entire channel array.
        for (Iterator<String> keys = changes.keys(); keys.hasNext(); ) {
            String key = keys.next();
            config.put(key, changes.get(key));
        }
        Files.writeString(configFile, config.toString());
        server = ConfigHost.start(root);
        activity = Start.launch();
        Start.idleUntil(() -> activity.mainLayout.isShown() || snackbarText() != null
                || org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        return activity;
    }

    /** The channel row at that position of the 3-column grid. */
    View row(int position) {
        // For example, position 4 is the child at index 4 % 3 = 1 of grid row 4 / 3 = 1.
        return ((ViewGroup) activity.channelsRecycler.getChildAt(position / 3)).getChildAt(position % 3);
    }

    /** The shown snackbar's text view, or null. */
    TextView snackbarText() {
        return activity.findViewById(R.id.snackbar_text);
    }

    View snackbarButton() {
        // The button is the second child beside the text. Call this only while a snackbar is
        // shown, or snackbarText() is null and this throws NullPointerException.
        return ((ViewGroup) snackbarText().getParent()).getChildAt(1);
    }

    @After
    public void stopServer() {
        // server is null when the test never called start.
        if (server != null) {
            server.stop(0);
        }
    }
}
