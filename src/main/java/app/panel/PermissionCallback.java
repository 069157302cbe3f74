package app.panel;

/**
 * A permission request waiting for its result in PermissionUtils.pendingRequests: the callback
 * that the result is handed to (onStop when every permission was granted, onStart otherwise).
 */
public final class PermissionCallback {
    public final ActionCallback callback;

    public PermissionCallback(ActionCallback callback) {
        this.callback = callback;
    }
}
