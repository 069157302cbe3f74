package analytics.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

/**
 * Stand-in for the measurement library's stored settings (Firebase measurement is not served):
 * the shared preferences that its consent and flags are kept in.
 */
public class ItemContainer {
    private final Context context;

    public ItemContainer(Context context) {
        this.context = context;
    }

    public SharedPreferences getPrefs() {
        return context.getSharedPreferences("measurement.prefs", Context.MODE_PRIVATE);
    }

    public void assertOnWorker() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
