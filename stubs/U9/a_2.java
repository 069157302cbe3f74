// Stand-in for Firebase Performance's AndroidLogger (Firebase Performance is not served): debug,
// info and warning lines under the library's log tag.
package U9;

import android.util.Log;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    /** The one logger. */
    public static a_2 d() {
        return INSTANCE;
    }

    public void a(String message) {
        Log.d("FirebasePerformance", message);
    }

    public void b(String format, Object... args) {
        Log.d("FirebasePerformance", String.format(format, args));
    }

    public void g(String format, Object... args) {
        Log.w("FirebasePerformance", String.format(format, args));
    }
}
