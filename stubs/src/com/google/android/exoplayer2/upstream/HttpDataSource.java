// Stand-in for ExoPlayer's HTTP data source: its exception for an HTTP error status.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public interface HttpDataSource {

    final class HttpDataSourceException extends IOException {
        /**
         * ExoPlayer reports an error status as InvalidResponseCodeException instead.
         */
        public HttpDataSourceException(int responseCode) {
            super("Response code: " + responseCode);
        }
    }
}
