// Stand-in for CameraX's MeteringPointFactory (CameraX is not served): turns a point of the preview into a metering point of the camera, through the subclass's conversion of the point to the 0..1 range (normalizePoint, CameraX's convertPoint).
package camera;

import android.graphics.PointF;

import androidx.camera.core.MeteringPoint;

public abstract class DefaultObject {
    /** The share of the preview's size that a metering point covers, CameraX's default. */
    public static final float DEFAULT_POINT_SIZE = 0.15f;

    public abstract PointF normalizePoint(float x, float y);

    public final MeteringPoint createPoint(float x, float y) {
        PointF point = normalizePoint(x, y);
        return new MeteringPoint(point.x, point.y, DEFAULT_POINT_SIZE);
    }
}
