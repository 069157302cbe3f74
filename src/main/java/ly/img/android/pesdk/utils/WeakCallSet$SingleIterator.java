package ly.img.android.pesdk.utils;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Iterator over weakSet.references that skips null or cleared entries. It unlocks weakSet.lock
 * when it runs out of entries, so iteration must begin with that lock held.
 */
final class WeakCallSet$SingleIterator implements Iterator<Object>, KMappedMarker {
	public int index;
	/**
	 * hasNext stores the value it found here, so the value cannot be collected before next()
	 * returns it.
	 */
	@Keep
	private Object zombieNextPreventionReference;
	public final PageItem weakSet;

	public WeakCallSet$SingleIterator(PageItem weakSet) {
		this.weakSet = weakSet;
	}

	public final void clearZombie() {
		this.zombieNextPreventionReference = null;
	}

	@Override
	public final boolean hasNext() {
		while (this.index < this.weakSet.references.length) {
			final Reference reference = this.weakSet.references[this.index];
			Object value = (reference != null) ? reference.get() : null;
			if (value != null) {
				this.zombieNextPreventionReference = value;
				return true;
			}
			++this.index;
		}
		// The iterator is exhausted, so it drops the held value and releases the lock. Calling
		// hasNext again after it returns false would unlock a second time.
		if (this.zombieNextPreventionReference != null) {
			this.zombieNextPreventionReference = null;
		}
		this.weakSet.lock.unlock();
		return false;
	}

	@Override
	public final Object next() {
		Object value;
		do {
			value = null;
			if (this.index >= this.weakSet.references.length) {
				break;
			}
			final WeakReference[] references = this.weakSet.references;
			final int index = this.index;
			if (references[index] != null) {
				final Reference reference = references[index];
				value = (reference != null) ? reference.get() : null;
			}
			++this.index;
		} while (value == null);
		// The referent was collected after hasNext. The value held by hasNext is returned instead,
		// and the lock is released because no entries remain.
		if (value == null) {
			value = this.zombieNextPreventionReference;
			this.zombieNextPreventionReference = null;
			this.weakSet.lock.unlock();
		}
		Intrinsics.checkNotNull(value);
		return value;
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}
}
