package permissions;

import android.content.Context;

import app.panel.PermissionUtils;

/** Whether the app holds a permission (the editor's permission check, app.panel.PermissionUtils). */
public final class PermissionCheck {
    private PermissionCheck() {
    }

    public static boolean checkPermission(Context context, String permission) {
        return PermissionUtils.hasPermissions(context, new String[]{permission});
    }
}
