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

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }
}
