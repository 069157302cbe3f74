package ly.img.android.pesdk.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public abstract class LockedList<T> implements Iterable<T> {
	public final ReentrantLock lock;
	public final LockedListIterator listIterator;
	public final ArrayList items;

	public LockedList() {
		// Fair lock: waiting threads acquire it in arrival order.
		this.lock = new ReentrantLock(true);
		this.listIterator = new LockedListIterator(this);
		this.items = new ArrayList();
	}

	/**
	 * Also appends t when it was absent. remove drops only the first occurrence.
	 */
	public final void moveToEnd(final T t) {
		this.lock.lock();
		this.items.remove(t);
		this.items.add(t);
		this.lock.unlock();
	}

	public final void clear() {
		this.lock.lock();
		this.items.clear();
		this.lock.unlock();
	}

	@Override
	public final Iterator<T> iterator() {
		this.lock.lock();
		final LockedListIterator listIterator = this.listIterator;
		listIterator.index = 0;
		return listIterator;
	}
}
