// Stand-in for CameraX's DualOutConfig (CameraX is not served): the primary (left) and secondary (right) output config, each its crop rect, rotation degrees, mirroring and format.
package stream;

import android.graphics.Rect;

public final class StreamPair {
    public final Side left;
    public final Side right;

    public StreamPair(Side left, Side right) {
        this.left = left;
        this.right = right;
    }

    /** One output config (OutConfig): crop, rotation, mirrored, and index its format. */
    public static final class Side {
        public final Rect crop;
        public final int rotation;
        public final boolean mirrored;
        public final int index;

        public Side(Rect crop, int rotation, boolean mirrored, int index) {
            this.crop = crop;
            this.rotation = rotation;
            this.mirrored = mirrored;
            this.index = index;
        }
    }
}
