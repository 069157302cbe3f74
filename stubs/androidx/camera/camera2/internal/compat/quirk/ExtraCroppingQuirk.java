// Stand-in for CameraX's ExtraCroppingQuirk (CameraX is not served): a device quirk, present in a
// device's quirks only where it applies.
package androidx.camera.camera2.internal.compat.quirk;

public class ExtraCroppingQuirk {
}
