package app.matrix;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function0;

/**
 * A lock with its condition, and the object pool built on it: obtain (or acquire) hands out a
 * released object or a new one from the factory, release takes one back (at most capacity are
 * kept). Made with no arguments it is only the lock/condition pair that the decoders' worker
 * threads wait on; it has no factory then.
 */
public class LockCondition extends EditorSession {
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition condition = lock.newCondition();

    public LockCondition() {
        this(0, null);
    }

    @SuppressWarnings("unchecked")
    public LockCondition(int capacity, Function0<?> factory) {
        super(capacity, (Function0<Object>) factory);
    }

    /** {@link #obtain} under the name that the sticker layers call it by. */
    public final Object get() {
        return obtain();
    }

    public Object obtain() {
        return acquire();
    }
}
