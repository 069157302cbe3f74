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
    /**
     * The anchor that {@link #setSize} keeps in place: 0 the center, 1 the top-left, 6 the
     * top-right, 7 the bottom-right and 8 the bottom-left corner.
     */
    public int mode;
    /** The following object of the chain this rect is linked into (see {@link MatrixPool}). */
    public Listener next;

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

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** The anchor's share of the width (index 0) and height (index 1), see {@link #mode}. */
    private static float[] anchorOf(int anchor) {
        switch (anchor) {
            case 1:
                return new float[]{0f, 0f};
            case 6:
                return new float[]{1f, 0f};
            case 7:
                return new float[]{1f, 1f};
            case 8:
                return new float[]{0f, 1f};
            default:
                return new float[]{0.5f, 0.5f};
        }
    }

    /** Moves the rect, keeping its size, so that its anchor point lies at (x, y). */
    public void move(float x, float y, int anchor) {
        float[] share = anchorOf(anchor);
        offset(x - (left + width() * share[0]), y - (top + height() * share[1]));
    }

    /** Gives the rect the size width x height, keeping its anchor point in place. */
    public void setSize(float width, float height, int anchor) {
        float[] share = anchorOf(anchor);
        float x = left + width() * share[0];
        float y = top + height() * share[1];
        set(x - width * share[0], y - height * share[1], x + width * (1f - share[0]), y + height * (1f - share[1]));
    }

    /**
     * Writes the four corners into points as x, y pairs in the order top-left, bottom-left,
     * top-right, bottom-right (the quad's vertex order); flipped swaps the top and the bottom edge.
     */
    public void fillCorners(float[] points, boolean flipped) {
        float upper = flipped ? bottom : top;
        float lower = flipped ? top : bottom;
        points[0] = left;
        points[1] = upper;
        points[2] = left;
        points[3] = lower;
        points[4] = right;
        points[5] = upper;
        points[6] = right;
        points[7] = lower;
    }
}
