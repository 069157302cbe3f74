package common;

/** Binding (part 30): play-services' Preconditions under the name that the records call (checkNotEmpty, checkNotNull). */
public final class Preconditions {
    private Preconditions() {
    }

    public static String checkNotEmpty(String value) {
        return com.google.android.gms.common.internal.Preconditions.checkNotEmpty(value);
    }

    public static <T> T checkNotNull(T value) {
        return com.google.android.gms.common.internal.Preconditions.checkNotNull(value);
    }
}
