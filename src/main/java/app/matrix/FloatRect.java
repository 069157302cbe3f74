package app.matrix;

import android.graphics.RectF;

import java.util.ArrayDeque;

/**
 * A float rectangle of the editor's geometry code. Rects come from a pool ({@link #obtain()}) and go
 * back to it with {@link #recycle()}; permanent rects are never pooled.
 */
public class FloatRect extends RectF implements Listener {
    private static final ArrayDeque<FloatRect> POOL = new ArrayDeque<>();
    private static final int MAX_POOL_SIZE = 1000;

    /**
     * True while the rect holds a computed value.
     */
    public boolean valid;
    /**
     * Set on shared rects that users must not change.
     */
    public boolean immutable;
    public boolean permanent;
    private boolean recycled;
    /** The following object of the chain this rect is linked into (see {@link MatrixPool}). */
    public Listener next;
    /** The width to height ratio that {@link #normalize(int)} keeps; 0 or less for none. */
    public double aspectRatio = -1.0;
    /** The smallest width and height that {@link #normalize(int)} keeps while enforceMinSize is set. */
    public float minSize;
    public boolean enforceMinSize;

    /** The corners, as the crop rect's edge ids: the corner handles are drawn and dragged by them. */
    public static final int EDGE_LEFT_TOP = 1;
    public static final int EDGE_RIGHT_TOP = 6;
    public static final int EDGE_RIGHT_BOTTOM = 7;
    public static final int EDGE_LEFT_BOTTOM = 8;

    public FloatRect() {
        super();
    }

    public FloatRect(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }

    /**
     * An empty rect from the pool.
     */
    public static FloatRect obtain() {
        FloatRect rect;
        synchronized (POOL) {
            rect = POOL.poll();
        }
        if (rect == null) {
            rect = new FloatRect();
        } else {
            rect.recycled = false;
            rect.setEmpty();
            rect.aspectRatio = -1.0;
            rect.minSize = 0.0F;
            rect.enforceMinSize = false;
        }
        return rect;
    }

    public static FloatRect obtain(float left, float top, float right, float bottom) {
        FloatRect rect = obtain();
        rect.set(left, top, right, bottom);
        return rect;
    }

    public static FloatRect obtain(int left, int top, int right, int bottom) {
        return obtain((float) left, (float) top, (float) right, (float) bottom);
    }

    public static FloatRect obtain(double left, double top, double right, double bottom) {
        return obtain((float) left, (float) top, (float) right, (float) bottom);
    }

    /** Grows each side by margin (shrinks for a negative margin). */
    public void addMargin(float margin) {
        set(left - margin, top - margin, right + margin, bottom + margin);
    }

    /** Scales all four edges about the origin. */
    public void scaleSize(float scale) {
        set(left * scale, top * scale, right * scale, bottom * scale);
    }

    /**
     * A pooled rect from the origin with the aspect of width x height, as large as fits in
     * maxWidth x maxHeight. Example: 200 x 100 in 50 x 50 gives 50 x 25.
     */
    public static FloatRect fromSize(int width, int height, float maxWidth, float maxHeight) {
        float scale = Math.min(maxWidth / width, maxHeight / height);
        return obtain(0.0F, 0.0F, width * scale, height * scale);
    }

    public static FloatRect obtainRect(float left, float top, float right, float bottom) {
        return obtain(left, top, right, bottom);
    }

    public static FloatRect obtainEmpty() {
        return obtain();
    }

    /**
     * A rect that {@link #recycle()} never puts into the pool.
     */
    public static FloatRect obtainPermanent() {
        FloatRect rect = new FloatRect();
        rect.permanent = true;
        return rect;
    }

    public static FloatRect copyOf(RectF source) {
        FloatRect rect = obtain();
        rect.set(source);
        return rect;
    }

    /**
     * Gives the rect back to the pool; a permanent or immutable rect, or one already recycled,
     * stays out of it.
     */
    public void recycle() {
        if (permanent || immutable || recycled) {
            return;
        }
        recycled = true;
        valid = false;
        synchronized (POOL) {
            if (POOL.size() < MAX_POOL_SIZE) {
                POOL.push(this);
            }
        }
    }

    @Override
    public void setNext(Listener next) {
        this.next = next;
    }

    @Override
    public Listener getNext() {
        return next;
    }

    @Override
    public void reset() {
        setEmpty();
    }

    private static boolean isRightEdge(int edge) {
        return edge == EDGE_RIGHT_TOP || edge == EDGE_RIGHT_BOTTOM;
    }

    private static boolean isBottomEdge(int edge) {
        return edge == EDGE_RIGHT_BOTTOM || edge == EDGE_LEFT_BOTTOM;
    }

    /** The position of a corner (an EDGE_ id), as a new array {x, y}. */
    public float[] getEdgePosition(int edge) {
        return new float[]{isRightEdge(edge) ? right : left, isBottomEdge(edge) ? bottom : top};
    }

    /**
     * Moves a corner (an EDGE_ id) to (x, y); the opposite corner stays, and the fixed aspect and
     * the minimum size are kept as {@link #normalize(int)} keeps them.
     */
    public void setEdgePosition(float x, float y, int edge) {
        if (isRightEdge(edge)) {
            right = x;
        } else {
            left = x;
        }
        if (isBottomEdge(edge)) {
            bottom = y;
        } else {
            top = y;
        }
        normalize(edge);
    }

    /**
     * Shrinks the rect about its center to the aspect (width / height). Example: 200 x 100 at
     * aspect 1 gives 100 x 100.
     */
    public void setAspect(double aspect) {
        if (aspect <= 0.0 || width() <= 0.0F || height() <= 0.0F) {
            return;
        }
        float cx = centerX();
        float cy = centerY();
        float w = width();
        float h = height();
        if (w / h > aspect) {
            w = (float) (h * aspect);
        } else {
            h = (float) (w / aspect);
        }
        set(cx - w / 2.0F, cy - h / 2.0F, cx + w / 2.0F, cy + h / 2.0F);
    }

    /**
     * Sorts the sides, then keeps the fixed aspect (aspectRatio above 0) and, while enforceMinSize
     * is set, the minimum size. With edge 0 the rect changes about its center; with a corner (an
     * EDGE_ id) the opposite corner stays and the dragged corner moves: at a fixed aspect the
     * larger of the two sides decides the size.
     */
    public void normalize(int edge) {
        sort();
        float w = width();
        float h = height();
        if (aspectRatio > 0.0 && h > 0.0F) {
            if (edge == 0) {
                setAspect(aspectRatio);
                w = width();
                h = height();
            } else if (w / h > aspectRatio) {
                h = (float) (w / aspectRatio);
            } else {
                w = (float) (h * aspectRatio);
            }
        }
        if (enforceMinSize) {
            if (aspectRatio > 0.0) {
                float scale = Math.max(1.0F, Math.max(w > 0.0F ? minSize / w : 1.0F, h > 0.0F ? minSize / h : 1.0F));
                w *= scale;
                h *= scale;
            } else {
                w = Math.max(w, minSize);
                h = Math.max(h, minSize);
            }
        }
        if (edge == 0) {
            float cx = centerX();
            float cy = centerY();
            set(cx - w / 2.0F, cy - h / 2.0F, cx + w / 2.0F, cy + h / 2.0F);
        } else {
            if (isRightEdge(edge)) {
                right = left + w;
            } else {
                left = right - w;
            }
            if (isBottomEdge(edge)) {
                bottom = top + h;
            } else {
                top = bottom - h;
            }
        }
    }

    public void assign(RectF source) {
        set(source);
    }

    public void copyFrom(RectF source) {
        set(source);
    }

    /**
     * Moves the rect so that its center lies at (x, y), keeping its size.
     */
    public void moveCenterTo(float x, float y) {
        offset(x - centerX(), y - centerY());
    }

    public void setCenter(float x, float y) {
        moveCenterTo(x, y);
    }
}
