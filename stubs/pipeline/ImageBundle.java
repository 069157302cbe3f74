// Stand-in for CameraX's processing Packet (CameraX is not served): an image or its bytes with its
// Exif, format, size, crop rect, rotation, sensor-to-buffer transform and capture result.
package pipeline;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import config.CaptureResultData;

import imaging.CameraPreviewView;

public final class ImageBundle {
    public final Object image;
    public final CameraPreviewView exif;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final Matrix transform;
    public final CaptureResultData captureResult;

    public ImageBundle(Object image, CameraPreviewView exif, int format, Size size, Rect cropRect,
            int rotationDegrees, Matrix transform, CaptureResultData captureResult) {
        this.image = image;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.transform = transform;
        this.captureResult = captureResult;
    }
}
