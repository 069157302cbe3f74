package permission.storage;

import android.app.Application;
import android.content.Context;

import app.util3.PlatformUtils;

import java.util.ArrayList;
import java.util.Arrays;

import permissionmodel.PermissionStatus;
import permissions.ItemList;
import permissions.PermissionCallback;
import permissions.PermissionUtils;

public final class MediaReadPermission extends PermissionUtils {
    @Override
    public final void requestPermissions(ItemList itemList, Context context, int mediaType, boolean getLocation) {
        ArrayList<String> permissions = PlatformUtils.newArrayListOf(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
        // Media location is added only when the caller wants location, and the list then counts as
        // granted only if both are granted.
        if (getLocation) {
            permissions.add("android.permission.ACCESS_MEDIA_LOCATION");
        }
        ArrayList<String> permissionList = permissions;
        String[] permissionArray = permissionList.toArray(new String[0]);

        if (areAllGranted(context, Arrays.copyOf(permissionArray, permissionArray.length))) {
            PermissionCallback callback = (PermissionCallback) itemList.callback;
            if (callback != null) {
                callback.onGranted(permissionList);
            }
        } else {
            // Uses request code 3001, the same as the other storage handlers.
            PermissionUtils.startRequest(itemList, permissionList, 3001);
        }
    }

    @Override
    public final PermissionStatus getStatus(Application context, int flags) {
        // Status looks at read access only; location is reported separately by
        // hasMediaLocationAccess.
        return areAllGranted(context, "android.permission.READ_EXTERNAL_STORAGE") ? PermissionStatus.Authorized : PermissionStatus.Denied;
    }

    @Override
    public final boolean hasMediaLocationAccess(Context context) {
        return isGranted(context, "android.permission.ACCESS_MEDIA_LOCATION");
    }
}
