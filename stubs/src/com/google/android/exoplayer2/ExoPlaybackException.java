// Stand-in for ExoPlayer's ExoPlaybackException: a playback failure with its type.
package com.google.android.exoplayer2;

import java.io.IOException;

public final class ExoPlaybackException extends Exception {
    public static final int TYPE_SOURCE = 0;

    /** The type of failure. */
    public final int type;

    ExoPlaybackException(int type, IOException cause) {
        super("Source error", cause);
        this.type = type;
    }

    /** The source's IOException. */
    public IOException getSourceException() {
        // No type check here; ExoPlayer throws IllegalStateException unless type is TYPE_SOURCE.
        return (IOException) getCause();
    }
}
