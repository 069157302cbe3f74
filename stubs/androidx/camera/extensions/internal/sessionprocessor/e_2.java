// Stands in for the camera library's (CameraX, not served) helper that reads the rotation of a
// JPEG file from its Exif orientation.
package androidx.camera.extensions.internal.sessionprocessor;

import android.media.ExifInterface;

import java.io.IOException;

public final class e_2 {
    private e_2() {
    }

    /** The clockwise rotation in degrees (0, 90, 180 or 270) that the file's Exif asks for. */
    public static int i0(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
