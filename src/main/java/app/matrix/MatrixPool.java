package app.matrix;

import android.graphics.Rect;

import geometry.PooledRect;

/**
 * A chain of pooled objects that are recycled together: each object obtained while a piece of work
 * runs is linked after the chain's tail ({@code pool.last.setNext(x); pool.last = x;}), and
 * {@link #recycle()} hands every linked object back to its own pool, then the chain itself. A
 * chain may also hold one pooled {@link Rect} ({@link #rect}), which goes back to
 * {@link PooledRect}.
 */
public final class MatrixPool implements Listener {
    public static final LockCondition POOL = new LockCondition(10000, RectFactory.SELF_REF_FACTORY);

    /** The chain's tail; the chain itself while it is empty. */
    public Listener last = this;
    public Listener next;
    public Rect rect;

    public static MatrixPool obtain() {
        return (MatrixPool) POOL.obtain();
    }

    /** An empty rect from the rect pool, linked into this chain. */
    public FloatRect obtainRect() {
        FloatRect rect = FloatRect.obtain();
        link(rect);
        return rect;
    }

    /** A matrix from the matrix pool, linked into this chain. */
    public PooledMatrix obtainMatrix() {
        PooledMatrix matrix = PooledMatrix.obtain();
        link(matrix);
        return matrix;
    }

    private void link(Listener item) {
        last.setNext(item);
        last = item;
    }

    /** Recycles every linked object, the held rect, and then this chain. */
    @Override
    public void recycle() {
        Listener item = next;
        while (item != null) {
            Listener following = item.getNext();
            // unlinked first, so a chain linked into this one recycles only its own objects
            item.setNext(null);
            item.recycle();
            item = following;
        }
        if (rect != null) {
            PooledRect.recycle(rect);
        }
        reset();
        POOL.release(this);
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
        last = this;
        next = null;
        rect = null;
    }
}
