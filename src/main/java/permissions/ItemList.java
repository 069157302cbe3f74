package permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A media permission request: the activity it is asked from, the callback told the answer, and the
 * request code of the request that waits for its result.
 */
public final class ItemList {
    public final Activity activity;
    public Object callback;
    public int pendingRequestCode = -1;

    public ItemList(Activity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void request(List<String> permissions, int requestCode) {
        pendingRequestCode = requestCode;
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), requestCode);
    }

    /** The activity's permission result; false when it answers another request. */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != pendingRequestCode) {
            return false;
        }
        pendingRequestCode = -1;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == 0 ? granted : denied).add(permissions[i]);
        }
        PermissionCallback callback = (PermissionCallback) this.callback;
        if (callback != null) {
            if (denied.isEmpty() && !granted.isEmpty()) {
                callback.onGranted(granted);
            } else {
                callback.onDenied(denied, granted);
            }
        }
        return true;
    }
}
