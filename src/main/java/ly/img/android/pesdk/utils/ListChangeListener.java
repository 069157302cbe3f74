package ly.img.android.pesdk.utils;

import java.util.List;

/**
 * Change notifications for a list. Implementers must handle all eight callbacks, including
 * onListReset.
 */
public abstract interface ListChangeListener {
	public abstract void onItemsChanged(int index, List<? extends Object> data);

	public abstract void onItemsInserted(int index, List<? extends Object> data);

	public abstract void onItemsRemoved(int index, List<? extends Object> data);

	public abstract void onRangeChanged(int start, int end, List<? extends Object> data);

	public abstract void onRangeInserted(int start, int end, List<? extends Object> data);

	public abstract void onRangeRemoved(int start, int end, List<? extends Object> data);

	public abstract void onListReset(List<? extends Object> data);

	public abstract void onItemRemoved(int index, List<? extends Object> data);

	/** Second names of the callbacks, as the audio gallery overrides them; they do nothing here. */
	default void onItemInserted(int index, List<? extends Object> data) {
	}

	default void onItemAdded(int index, List<? extends Object> data) {
	}

	default void onItemChanged(int index, List<? extends Object> data) {
	}

	default void onListChanged(List<? extends Object> data) {
	}

}
