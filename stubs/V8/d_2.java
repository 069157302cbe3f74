// Stand-in for Crashlytics' Logger (Firebase Crashlytics is not served): the one logger (a), debug
// lines (c) and warnings (h).
package V8;

import android.util.Log;

public final class d_2 {
    public static final d_2 a = new d_2();

    public void c(String message) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public void h(String message, Throwable error) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, error);
        }
    }
}
