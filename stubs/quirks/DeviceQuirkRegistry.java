// Stand-in for CameraX's DeviceQuirks (CameraX is not served): the quirks of this device; the
// stand-in camera has none.
package quirks;

import config.QuirkSet;

import java.util.Collections;

public final class DeviceQuirkRegistry {
    public static final QuirkSet quirks = new QuirkSet(Collections.emptyList());

    private DeviceQuirkRegistry() {
    }
}
