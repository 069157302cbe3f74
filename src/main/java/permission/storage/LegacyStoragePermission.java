package permission.storage;

import android.app.Application;
import android.content.Context;

import app.util3.PlatformUtils;

import java.util.ArrayList;

import permissionmodel.PermissionStatus;
import permissions.ItemList;
import permissions.PermissionCallback;
import permissions.PermissionUtils;

/**
 * Both storage permissions are always requested and reported together, even when write access is
 * not declared.
 */
public final class LegacyStoragePermission extends PermissionUtils {
    @Override
    public final void requestPermissions(ItemList itemList, Context context, int mediaType, boolean getLocation) {
        ArrayList<String> array = PlatformUtils.newArrayListOf(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});

        // Already granted: the callback, if set, gets the list at once and no request is started.
        if (hasLegacyStorageAccess(context)) {
            PermissionCallback callback = (PermissionCallback) itemList.callback;
            if (callback != null) {
                callback.onGranted(array);
            }
        } else {
            // Uses request code 3001, the same as the other storage handlers.
            PermissionUtils.startRequest(itemList, array, 3001);
        }
    }

    @Override
    public final PermissionStatus getStatus(Application context, int flags) {
        return hasLegacyStorageAccess(context) ? PermissionStatus.Authorized : PermissionStatus.Denied;
    }

    @Override
    public final boolean hasMediaLocationAccess(Context context) {
        // Always true; this handler does not check media location separately.
        return true;
    }

    public final boolean hasLegacyStorageAccess(Context context) {
        // Write access only has to be granted when it is declared.
        boolean hasWritePermission = isDeclared(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        boolean writeGranted = !hasWritePermission || isGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        boolean readGranted = isGranted(context, "android.permission.READ_EXTERNAL_STORAGE");
        return readGranted && writeGranted;
    }
}
