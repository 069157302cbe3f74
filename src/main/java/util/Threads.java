package util;

import com.bumptech.glide.util.Util;

/** Glide's thread checks (Util) under the name that their callers call them by. */
public final class Threads {
    private Threads() {
    }

    public static boolean isOnBackgroundThread() {
        return Util.isOnBackgroundThread();
    }

    public static void assertMainThread() {
        Util.assertMainThread();
    }
}
