/*
 * Static forwarder to androidx ContextCompat.checkSelfPermission, returning its PERMISSION_GRANTED
 * or PERMISSION_DENIED result unchanged.
 */
package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Binding (README, "Library names"): androidx.core's permission check, ContextCompat.checkSelfPermission. */
public final class ContextPermissions {
    private ContextPermissions() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
