// Stand-in for Google Play services' precondition checks.
package com.google.android.gms.common.internal;

public final class Preconditions {

    /** Throws NullPointerException with that message when the value is null. */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
