package permissions;

import java.util.List;

/** Told the answer to a media permission request: all granted, or the denied and granted ones. */
public interface PermissionCallback {
    void onGranted(List<String> granted);

    void onDenied(List<String> denied, List<String> granted);
}
