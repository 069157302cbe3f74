// Stand-in for CameraX's Camera2CameraControlImpl.getSupportedAeMode (CameraX is not served): the
// auto-exposure mode that a camera supports, the asked one where listed, else ON (1), else OFF (0).
package util;

import android.hardware.camera2.CameraCharacteristics;

public final class ValueType {
    private ValueType() {
    }

    public static int getSupportedMode(CameraCharacteristics characteristics, int preferredMode) {
        int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (modes == null) {
            return 0;
        }
        if (contains(modes, preferredMode)) {
            return preferredMode;
        }
        return contains(modes, 1) ? 1 : 0;
    }

    private static boolean contains(int[] modes, int mode) {
        for (int m : modes) {
            if (m == mode) {
                return true;
            }
        }
        return false;
    }
}
