package permissionsets

import app.panel.PermissionUtils

/**
 * The permissions that the photo editor asks for before it saves on Android 13 and above: the
 * notification permission that the export service's notification needs.
 */
object EditorPermissions {
    @JvmField
    val REQUIRED: Array<String> = PermissionUtils.notificationPermissions
}
