/*
 * Permission helpers keyed by request code. A pending PermissionCallback lives in pendingRequests
 * until onRequestResult takes it out and calls onStop or onStart on its ActionCallback according
 * to the grant results. hasPermissions checks current grant state, and both methods treat fine and
 * coarse location as granted.
 */
package app.panel;

import android.content.Context;
import android.content.pm.PackageManager;

import app.compat.ContextPermissions;

import java.util.concurrent.ConcurrentHashMap;

public abstract class PermissionUtils {
    public static final String[] notificationPermissions = {"android.permission.POST_NOTIFICATIONS"};
    /**
     * Maps Integer request codes to PermissionCallback; an entry is removed on its first result,
     * so a repeated result for the same code is ignored.
     */
    public static final ConcurrentHashMap pendingRequests = new ConcurrentHashMap();

    public static void onRequestResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback assetType = (PermissionCallback) pendingRequests.remove(Integer.valueOf(requestCode));
        if (assetType == null) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            // Location entries are overwritten as granted in the caller's own grantResults array
            // before the check.
            if (permissions[i].equals("android.permission.ACCESS_FINE_LOCATION") || permissions[i].equals("android.permission.ACCESS_COARSE_LOCATION")) {
                grantResults[i] = PackageManager.PERMISSION_GRANTED;
            }
        }
        // A non-empty, fully granted result calls onStop; any denial, or an empty result array,
        // calls onStart. Example: [GRANTED, DENIED] breaks at index 1 and reaches onStart.
        if (grantResults.length > 0) {
            int length = grantResults.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    assetType.callback.onStop();
                    return;
                } else if (grantResults[i2] == PackageManager.PERMISSION_DENIED) {
                    break;
                } else {
                    i2++;
                }
            }
        }
        assetType.callback.onStart();
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            // Null entries and both location permissions are skipped; any other permission whose
            // check is not 0 (PERMISSION_GRANTED) fails the whole call, and an empty array returns
            // true.
            if (permission != null && !"android.permission.ACCESS_FINE_LOCATION".equals(permission) && !"android.permission.ACCESS_COARSE_LOCATION".equals(permission)) {
                if (ContextPermissions.checkSelfPermission(context, permission) != 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
