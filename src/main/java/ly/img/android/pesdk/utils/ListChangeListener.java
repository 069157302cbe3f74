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

}
