package clipping;

import android.graphics.Rect;

/**
 * Keeps a dragged crop corner inside the image, one image side at a time (index 0 left, 1 top,
 * 2 right, 3 bottom). The points hold the corner (p[0], p[1]) and its opposite corner (p[2], p[3]).
 */
public final class RectSideClipper {
    private RectSideClipper() {
    }

    /** Whether the corner lies beyond the given side of the rect. */
    public static boolean isOutside(int side, float[] p, Rect rect) {
        switch (side) {
            case 0:
                return p[0] < rect.left;
            case 1:
                return p[1] < rect.top;
            case 2:
                return p[0] > rect.right;
            default:
                return p[1] > rect.bottom;
        }
    }

    /**
     * Moves the corner along the line to its opposite corner onto the side, so the crop keeps its
     * aspect. A line parallel to the side gives a non-finite corner, which the callers drop.
     */
    public static void clipToSide(int side, float[] p, Rect rect) {
        float x = p[0];
        float y = p[1];
        float oppositeX = p[2];
        float oppositeY = p[3];
        if (side == 0 || side == 2) {
            float sideX = side == 0 ? rect.left : rect.right;
            float t = (sideX - oppositeX) / (x - oppositeX);
            p[0] = sideX;
            p[1] = oppositeY + t * (y - oppositeY);
        } else {
            float sideY = side == 1 ? rect.top : rect.bottom;
            float t = (sideY - oppositeY) / (y - oppositeY);
            p[0] = oppositeX + t * (x - oppositeX);
            p[1] = sideY;
        }
    }
}
