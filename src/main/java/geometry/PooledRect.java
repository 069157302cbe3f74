package geometry;

import android.graphics.Rect;

import java.util.ArrayDeque;

/** A small pool of integer rectangles; {@link #obtain()} gives an empty one. */
public final class PooledRect {
    private static final ArrayDeque<Rect> pool = new ArrayDeque<>();

    private PooledRect() {
    }

    public static Rect obtain() {
        Rect rect;
        synchronized (pool) {
            rect = pool.poll();
        }
        if (rect == null) {
            return new Rect();
        }
        rect.setEmpty();
        return rect;
    }

    /** A rect from the pool set to the given bounds. */
    public static Rect obtain(int left, int top, int right, int bottom) {
        Rect rect = obtain();
        rect.set(left, top, right, bottom);
        return rect;
    }

    public static void recycle(Rect rect) {
        synchronized (pool) {
            if (pool.size() < 32) {
                pool.push(rect);
            }
        }
    }
}
