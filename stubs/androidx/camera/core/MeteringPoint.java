// Stand-in for CameraX's MeteringPoint (CameraX is not served): a point of the camera's view to focus and meter on, in the 0..1 range, and the share of the view it covers.
package androidx.camera.core;

public final class MeteringPoint {
    private final float x;
    private final float y;
    private final float size;

    public MeteringPoint(float x, float y, float size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getSize() {
        return size;
    }
}
