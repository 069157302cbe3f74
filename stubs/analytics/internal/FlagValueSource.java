package analytics.internal;

import android.os.Looper;

/**
 * Stand-in for the measurement flag source's thread check (Firebase measurement is not served).
 */
public final class FlagValueSource {
    private FlagValueSource() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
