package permission.storage;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import permissionmodel.PermissionStatus;
import permissions.ItemList;
import permissions.PermissionCallback;
import permissions.PermissionUtils;

public final class MediaPermission extends PermissionUtils {
    @Override
    public final void requestPermissions(ItemList itemList, Context context, int mediaType, boolean getLocation) {
        // mediaType is a bit mask: 1 image, 2 video, 4 audio. For example 5 requests images, video
        // and audio, because either visual bit adds both.
        boolean image = (mediaType & 1) == 1;
        boolean video = (mediaType & 2) == 2;
        boolean audio = (mediaType & 4) == 4;

        ArrayList<String> permissions = new ArrayList<>();

        // Images and video are always requested as a pair.
        if (image || video) {
            permissions.add("android.permission.READ_MEDIA_IMAGES");
            permissions.add("android.permission.READ_MEDIA_VIDEO");
        }

        if (audio) {
            permissions.add("android.permission.READ_MEDIA_AUDIO");
        }

        // Media location is added only on request, and then it must be granted too.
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
            PermissionUtils.startRequest(itemList, permissionList, 3001);
        }
    }

    @Override
    public final PermissionStatus getStatus(Application context, int flags) {
        // Unlike the request, each visual type is checked on its own here. With flags 0 nothing is
        // checked and the result is Authorized.
        boolean image = (flags & 1) == 1;
        boolean video = (flags & 2) == 2;
        boolean audio = (flags & 4) == 4;

        boolean status = true;

        if (image) {
            status = isGranted(context, "android.permission.READ_MEDIA_IMAGES");
        }

        if (video) {
            // Once a check fails, later checks are skipped by short-circuit evaluation.
            status = status && isGranted(context, "android.permission.READ_MEDIA_VIDEO");
        }

        if (audio) {
            status = status && isGranted(context, "android.permission.READ_MEDIA_AUDIO");
        }

        return status ? PermissionStatus.Authorized : PermissionStatus.Denied;
    }

    @Override
    public final boolean hasMediaLocationAccess(Context context) {
        return isGranted(context, "android.permission.ACCESS_MEDIA_LOCATION");
    }
}
