package permissionmodel;

/** The state of the media permissions that a handler reads. */
public enum PermissionStatus {
    Authorized,
    Denied
}
