// Stand-in for CameraX's IncorrectJpegMetadataQuirk (CameraX is not served): a device quirk, present
// in a device's quirks only where it applies.
package androidx.camera.core.internal.compat.quirk;

public class IncorrectJpegMetadataQuirk {
}
