package ly.img.android.pesdk.utils;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A value made on first use under a read-write lock (the exporter's worker threads): {@link #d}
 * holds it, null until made. A value that isInvalid reports true for is made again, and a value
 * that is replaced goes to onRelease. {@link #c()} reads it without making it, {@link #a} runs a
 * block on it only when it has been made.
 */
public final class G_2 implements Lazy {
    public final ReentrantReadWriteLock f = new ReentrantReadWriteLock(true);
    public final Function1 isInvalid;
    public final Function1 onRelease;
    public final Function0 initializer;
    public volatile Object d;

    public G_2(Function1 isInvalid, Function1 onRelease, Function0 initializer) {
        this.isInvalid = isInvalid;
        this.onRelease = onRelease;
        this.initializer = initializer;
    }

    /** Kotlin's defaults form: mask bit 1 leaves out isInvalid, bit 2 onRelease. */
    public G_2(Function1 isInvalid, Function1 onRelease, Function0 initializer, int mask) {
        this((mask & 1) != 0 ? null : isInvalid, (mask & 2) != 0 ? null : onRelease, initializer);
    }

    private boolean usable(Object value) {
        return value != null && (isInvalid == null || !Boolean.TRUE.equals(isInvalid.invoke(value)));
    }

    @Override
    public Object getValue() {
        Object value = d;
        if (usable(value)) {
            return value;
        }
        ReentrantReadWriteLock.WriteLock writeLock = f.writeLock();
        writeLock.lock();
        try {
            value = d;
            if (!usable(value)) {
                if (value != null && onRelease != null) {
                    onRelease.invoke(value);
                }
                d = null;
                value = initializer.invoke();
                d = value;
            }
            return value;
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    public boolean isInitialized() {
        return d != null;
    }

    /** The value if it has been made, else null; nothing is made. */
    public Object c() {
        ReentrantReadWriteLock.ReadLock readLock = f.readLock();
        readLock.lock();
        try {
            return d;
        } finally {
            readLock.unlock();
        }
    }

    /** Runs block on the value under the read lock when it has been made; else does nothing. */
    public void a(Function1 block) {
        ReentrantReadWriteLock.ReadLock readLock = f.readLock();
        readLock.lock();
        try {
            Object value = d;
            if (value != null) {
                block.invoke(value);
            }
        } finally {
            readLock.unlock();
        }
    }
}
