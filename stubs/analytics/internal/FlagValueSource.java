package analytics.internal;

import android.os.Looper;

/**
 * Stand-in for the measurement flag source's thread check (Firebase measurement is not served).
 * The same name also carries the kind family tag of the engine's kinds (app.scene.assets: 1 blur,
 * 2 block, 3 effect, 4 fill, 5 shape), one instance a family; nothing reads the family back.
 */
public final class FlagValueSource {
    public FlagValueSource(int family, int flags) {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
