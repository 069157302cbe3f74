package ly.img.android.pesdk.utils;

import java.util.List;

/**
 * Change notifications for a list. Implementers must handle all eight callbacks, including
 * onListReset.
 */
public abstract interface ListChangeListener {
	public abstract void onItemsChanged(int i, List<? extends Object> list);

	public abstract void onItemsInserted(int i, List<? extends Object> list);

	public abstract void onItemsRemoved(int i, List<? extends Object> list);

	public abstract void onRangeChanged(int i, int i2, List<? extends Object> list);

	public abstract void onRangeInserted(int i, int i2, List<? extends Object> list);

	public abstract void onRangeRemoved(int i, int i2, List<? extends Object> list);

	public abstract void onListReset(List<? extends Object> list);

	public abstract void onItemRemoved(int i, List<? extends Object> list);

	/** Second names of the callbacks, as the audio gallery overrides them; they do nothing here. */
	default void onItemInserted(int i, List<? extends Object> list) {
	}

	default void onItemAdded(int i, List<? extends Object> list) {
	}

	default void onItemChanged(int i, List<? extends Object> list) {
	}

	default void onListChanged(List<? extends Object> list) {
	}

}
