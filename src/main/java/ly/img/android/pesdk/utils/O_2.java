package ly.img.android.pesdk.utils;

/** {@link ThreadUtils}' main-thread members under the names that the settings call them by. */
public final class O_2 {
    private O_2() {
    }

    /** {@link ThreadUtils#isUiThread()} */
    public static boolean g() {
        return ThreadUtils.isUiThread();
    }

    /** {@link ThreadUtils#runOnMainThread(Runnable)} */
    public static void e(Runnable runnable) {
        ThreadUtils.runOnMainThread(runnable);
    }
}
