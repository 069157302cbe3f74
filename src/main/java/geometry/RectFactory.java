package geometry;

import android.graphics.Rect;

/** Makes the integer rects that relative areas are built on (the brush preview's padded area). */
public final class RectFactory {
    private RectFactory() {
    }

    public static Rect create(int left, int top, int right, int bottom) {
        return new Rect(left, top, right, bottom);
    }
}
