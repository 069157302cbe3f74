package app.common;

import com.google.android.gms.common.internal.Preconditions;

/** play-services-basement's {@code Preconditions} under the names that its callers use. */
public final class Checks {
    private Checks() {
    }

    /** {@code Preconditions.checkNotNull}: throws NullPointerException for null. */
    public static <T> T requireNonNull(T value) {
        return Preconditions.checkNotNull(value);
    }

    /** {@code Preconditions.checkNotEmpty}: throws IllegalArgumentException for null or "". */
    public static String requireNonEmpty(String value) {
        return Preconditions.checkNotEmpty(value);
    }
}
