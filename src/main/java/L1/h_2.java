package L1;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;

/** Binding: androidx.core's ContextCompat under L1.h_2 (checkSelfPermission: 0 when granted; startForegroundService). */
public final class h_2 {
    private h_2() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static void startForegroundService(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
