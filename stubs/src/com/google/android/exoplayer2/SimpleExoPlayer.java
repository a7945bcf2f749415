// Stand-in for ExoPlayer's SimpleExoPlayer: fetches the item's URL on its own thread and reports the playback
// states to its listeners on the main thread. No renderer: nothing is decoded or drawn.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new ArrayList<>();
    private MediaItem mediaItem;
    private Thread fetch;

    public static final class Builder {
        /**
         * The context is ignored here; ExoPlayer's builder uses it to create the player's
         * components.
         */
        public Builder(Context context) {
        }

        /** Builds the player. */
        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    /** Adds a listener. */
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /** Sets the item to play. */
    public void setMediaItem(MediaItem item) {
        mediaItem = item;
    }

    /** Prepares the item: buffering, then ready once the stream's response starts, ended when its body ends. */
    public void prepare() {
        stopFetch();
        report(STATE_BUFFERING, null);
        String uri = mediaItem.uri;
        fetch = new Thread(() -> {
            Thread self = Thread.currentThread();
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
                int status = connection.getResponseCode();
                if (status >= 400) {
                    throw new HttpDataSource.HttpDataSourceException(status);
                }
                post(self, STATE_READY, null);
                try (InputStream body = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    // The body is read whether or not play() is called, since play() does nothing
                    // here; ExoPlayer only advances playback while playWhenReady is set.
                    while (!self.isInterrupted() && body.read(buffer) != -1) {
                        // stream data is consumed; no renderer draws it
                    }
                }
                post(self, STATE_ENDED, null);
            } catch (IOException e) {
                post(self, STATE_IDLE, new ExoPlaybackException(ExoPlaybackException.TYPE_SOURCE, e));
            }
        });
        fetch.start();
    }

    /** Plays once prepared; the stream is consumed as it arrives. */
    public void play() {
    }

    /** Releases the player: stops the fetch and drops the listeners. */
    public void release() {
        stopFetch();
        listeners.clear();
    }

    private void stopFetch() {
        if (fetch != null) {
            fetch.interrupt();
            fetch = null;
        }
    }

    private void post(Thread from, int state, ExoPlaybackException error) {
        mainHandler.post(() -> {
            if (fetch == from) {
                report(state, error);
            }
        });
    }

    private void report(int state, ExoPlaybackException error) {
        for (EventListener listener : new ArrayList<>(listeners)) {
            if (error != null) {
                listener.onPlayerError(error);
            }
            listener.onPlaybackStateChanged(state);
        }
    }
}
