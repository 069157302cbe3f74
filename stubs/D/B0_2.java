// Stand-in for a CameraX image of the analysis stream (CameraX is not served): its width (X), height
// (Y), image info (e: e() the rotation in degrees) and its pixels in NV21 (data).
package D;

import android.media.Image;

public class B0_2 implements l0_2 {
    /** The image's info: its rotation. */
    public static final class Info {
        private final int rotationDegrees;

        public Info(int rotationDegrees) {
            this.rotationDegrees = rotationDegrees;
        }

        public int e() {
            return rotationDegrees;
        }
    }

    public final int X;
    public final int Y;
    public final Info e;
    public final byte[] data;
    public boolean closed;

    public B0_2(int width, int height, int rotationDegrees, byte[] nv21) {
        this.X = width;
        this.Y = height;
        this.e = new Info(rotationDegrees);
        this.data = nv21;
    }

    @Override
    public Image p0() {
        return null;
    }

    @Override
    public void close() {
        closed = true;
    }
}
