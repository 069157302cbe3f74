package o;

import androidx.camera.core.ImageCapture;

import java.io.OutputStream;

/**
 * Stand-in for CameraX's ImageCapture.OutputFileOptions.Builder (CameraX is not served), as the
 * camera screen's capture builds it in compiled form: e the stream the picture goes to, e() the
 * options.
 */
public final class x_2 {
    public OutputStream e;

    public ImageCapture.OutputFileOptions e() {
        return new ImageCapture.OutputFileOptions(e);
    }
}
