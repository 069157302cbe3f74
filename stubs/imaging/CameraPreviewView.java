// Stand-in for CameraX's Exif (CameraX is not served): the Exif data of an image, read through
// androidx.exifinterface.
package imaging;

import exif.GizmoLayoutParams;

public final class CameraPreviewView {
    public final GizmoLayoutParams exifInterface;

    public CameraPreviewView(GizmoLayoutParams exifInterface) {
        this.exifInterface = exifInterface;
    }
}
