/*
 * Holds one lazily created value behind a fair read-write lock and releases that value whenever it
 * is replaced or dropped. getValue returns the volatile field without locking when it is set and
 * the isUninitialized predicate returns false. Otherwise it takes the write lock, checks again,
 * and builds the value with the initializer. setValue hands any value it overwrites to onRelease,
 * and runWithWriteLock clears the value the same way. Both write paths first give up the calling
 * thread's read holds, since a read hold cannot be upgraded to the write lock.
 */
package media.codec;

import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.functions.Function0;

public final class LazyReference implements Lazy, Serializable {

    public final ReentrantReadWriteLock rwLock;
    public final Function1 isUninitialized;
    public final Function1 onRelease;
    public final Function0 initializer;
    public volatile Object value;

    public LazyReference(AudioDecoderCreator init) {
        this.isUninitialized = CodecConfigAction.Companion.getFALSE_PREDICATE();
        this.onRelease = CodecConfigAction.Companion.getRELEASE_DECODER();
        this.initializer = init;

        AtomicInteger atomicInteger = new AtomicInteger(0);
        this.rwLock = new ReentrantReadWriteLock(true);
    }

    /**
     * Synchronized on the reference, so concurrent callers of this method clear it one at a time.
     */
    public static void runWithWriteLock(LazyReference reference) {
        synchronized (reference) {
            ReentrantReadWriteLock lock = reference.rwLock;
            ReentrantReadWriteLock.ReadLock readLock = lock.readLock();

            // Read holds are counted only when this thread holds no write lock; with a write hold
            // the write lock is simply re-entered.
            int readLockCount = lock.getWriteHoldCount() == 0 ?
                    lock.getReadHoldCount() : 0;

            for (int i = 0; i < readLockCount; ++i) {
                readLock.unlock();
            }

            ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
            writeLock.lock();
            try {
                reference.setValue(null);
            } finally {
                for (int i = 0; i < readLockCount; i++) {
                    // Read holds are taken back before the write lock is freed, which is the
                    // allowed downgrade order, so the caller ends with the holds it started with.
                    readLock.lock();
                }
                writeLock.unlock();
            }
        }
    }

    /**
     * Passes the held value, if any, to onRelease before storing the new one, which may be null.
     */
    public final void setValue(Object setter) {
        if (value != null) {
            this.onRelease.invoke(value);
        }
        value = setter;
    }

    @Override
    public final Object getValue() {
        Object initValue = this.value;
        if (initValue == null ||
                (Boolean) isUninitialized
                        .invoke(initValue)

        ) {
            ReentrantReadWriteLock lock = this.rwLock;
            ReentrantReadWriteLock.ReadLock readLock = lock.readLock();

            int readLockCount = lock.getWriteHoldCount() == 0 ?
                    lock.getReadHoldCount() : 0;

            for (int i = 0; i < readLockCount; ++i) {
                readLock.unlock();
            }

            ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
            writeLock.lock();
            try {
                initValue = value;
                if (initValue == null ||
                        (Boolean) isUninitialized
                                .invoke(initValue)

                ) {
                    // Clearing first releases a stale value before the initializer runs; the
                    // following setValue then finds null and releases nothing.
                    this.setValue(null);
                    Function0 init = initializer;
                    Object initializedValues = init.invoke();
                    initValue = initializedValues;
                    this.setValue(initValue);
                }
            } finally {
                for (int i = 0; i < readLockCount; ++i) {
                    readLock.lock();
                }
                writeLock.unlock();
            }
        }
        return initValue;
    }

    /** True while a value is held (it is dropped again by runWithWriteLock). */
    @Override
    public final boolean isInitialized() {
        // Unlike getValue, this ignores the isUninitialized predicate.
        return this.value != null;
    }

    /**
     * Serialization replaces this object with a plain Lazy holding the current value, creating the
     * value first if needed.
     */
    private final Object writeReplace() {
        return LazyKt.lazyOf(getValue());

    }

    @Override
    public final String toString() {
        // Reads the field directly, so printing never triggers creation.
        if (this.value == null || (Boolean) isUninitialized.invoke(value)) {
            return "SingletonReference value not initialized yet.";
        } else {
            return String.valueOf(getValue());
        }
    }
}
