// Stand-in for CameraX's SurfaceOutput.CameraInputInfo (CameraX is not served): input size, crop rect, camera (null when the input has no camera transform), rotation degrees, mirroring.
package camera;

import android.graphics.Rect;
import android.util.Size;

import capture.OutputSurface;

public final class OutputConfig {
    public final Size size;
    public final Rect crop;
    public final OutputSurface surface;
    public final int rotation;
    public final boolean mirrored;

    public OutputConfig(Size size, Rect crop, OutputSurface surface, int rotation, boolean mirrored) {
        this.size = size;
        this.crop = crop;
        this.surface = surface;
        this.rotation = rotation;
        this.mirrored = mirrored;
    }
}
