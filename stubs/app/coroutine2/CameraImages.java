// Stand-in for the camera plugin's image conversions (the plugin's Android part is not served): an
// analysis image's NV21 bytes (K0) and its region as JPEG (J0, through Android's YuvImage).
package app.coroutine2;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

import D.B0_2;

public final class CameraImages {
    private CameraImages() {
    }

    public static byte[] K0(B0_2 frame) {
        return frame.data.clone();
    }

    /** The region of the image as JPEG at the quality; the rotation is not applied to the pixels. */
    public static byte[] J0(B0_2 frame, Rect region, int quality, int rotationDegrees) {
        YuvImage image = new YuvImage(frame.data, ImageFormat.NV21, frame.X, frame.Y, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compressToJpeg(region, quality, out);
        return out.toByteArray();
    }
}
