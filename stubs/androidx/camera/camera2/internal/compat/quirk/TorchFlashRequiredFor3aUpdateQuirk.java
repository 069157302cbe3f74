// Stand-in for CameraX's TorchFlashRequiredFor3aUpdateQuirk (CameraX is not served): a camera's
// quirk, with the camera's characteristics (a).
package androidx.camera.camera2.internal.compat.quirk;

import android.hardware.camera2.CameraCharacteristics;

public class TorchFlashRequiredFor3aUpdateQuirk {
    public final CameraCharacteristics a;

    public TorchFlashRequiredFor3aUpdateQuirk(CameraCharacteristics characteristics) {
        this.a = characteristics;
    }
}
