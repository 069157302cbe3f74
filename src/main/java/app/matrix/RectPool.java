package app.matrix;

import android.graphics.Rect;

import geometry.PooledRect;

/** The rect pool ({@link PooledRect}) under the editor root view's name. */
public final class RectPool {
    private RectPool() {
    }

    public static Rect obtain(int left, int top, int right, int bottom) {
        return PooledRect.obtain(left, top, right, bottom);
    }

    public static void recycle(Rect rect) {
        PooledRect.recycle(rect);
    }
}
