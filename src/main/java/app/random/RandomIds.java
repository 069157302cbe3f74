package app.random;

import com.google.crypto.tink.internal.Util;

/** Tink's random key ids. */
public final class RandomIds {
    private RandomIds() {
    }

    /** Tink's {@code Util.randKeyId()}: a random positive int from a secure random source. */
    public static int nextKeyId() {
        return Util.randKeyId();
    }
}
