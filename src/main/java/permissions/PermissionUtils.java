/*
 * Subclasses ask for permissions through startRequest, which hands the list and request code to
 * ItemList, and they read the current state with the final helpers. isGranted asks ContextCompat
 * about one permission, areAllGranted combines these checks, and isDeclared looks the permission
 * up in the app's own package info instead of its runtime state.
 */
package permissions;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.List;

import permissionmodel.PermissionStatus;

/** A media permission handler of one Android version: asks for the media permissions and reads their state. */
public abstract class PermissionUtils {
    public abstract void requestPermissions(ItemList itemList, Context context, int mediaType, boolean getLocation);

    public abstract PermissionStatus getStatus(Application context, int flags);

    public abstract boolean hasMediaLocationAccess(Context context);

    /**
     * ItemList records requestCode as pending before it asks the activity, so its result handler
     * answers only the result that carries that code.
     */
    public static void startRequest(ItemList itemList, List<String> permissions, int requestCode) {
        itemList.request(permissions, requestCode);
    }

    public final boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean areAllGranted(Context context, String... permissions) {
        // This returns false at the first missing permission, and it returns true when no
        // permissions are passed.
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Whether the app's manifest asks for the permission. */
    public final boolean isDeclared(Context context, String permission) {
        try {
            // GET_PERMISSIONS is needed here, because without it requestedPermissions is not
            // filled in.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // This is null when the manifest requests no permissions, which counts as not
            // declared.
            if (info.requestedPermissions != null) {
                for (String declared : info.requestedPermissions) {
                    if (permission.equals(declared)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package counts as not declared instead of throwing.
            return false;
        }
        return false;
    }
}
