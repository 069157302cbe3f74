package app.support

/** A screen that asks for permissions: the request whose grant came back last. */
interface PermissionHost {
    var pendingRequest: PermissionRequest?
}

/** A permission request: the permissions asked for. */
class PermissionRequest(val permissions: List<String>)
