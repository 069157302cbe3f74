package ly.img.android.pesdk.utils;

import java.util.Iterator;

/**
 * One shared instance per list. When hasNext returns false it releases the lock taken in
 * iterator(), so leaving a loop early keeps the list locked.
 */
public final class LockedListIterator implements Iterator {
	public final LockedList list;
	public int index;

	public LockedListIterator(LockedList list) {
		this.list = list;
		this.index = 0;
	}

	@Override
	public final boolean hasNext() {
		if (this.list.items.size() > this.index) {
			return true;
		}
		this.list.lock.unlock();
		return false;
	}

	@Override
	public final Object next() {
		return this.list.items.get(this.index++);
	}
}
