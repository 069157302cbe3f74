package editor;

import android.util.SparseArray;

import ly.img.android.pesdk.backend.model.state.HistoryState;

public final class HistorySparseArray extends SparseArray<HistoryStack> {
	public final HistoryState history;

	public HistorySparseArray(HistoryState history) {
		super();
		this.history = history;
	}

	/**
	 * Never returns null, and repeated calls with the same index return the same stack.
	 */
	@Override
	public final HistoryStack get(int index) {
		HistoryStack stack = super.get(index);

		if (null == stack) {
			// Create the stack for this index on first access and keep it
			stack = new HistoryStack(history, index);
			put(index, stack);
		}
		return stack;
	}
}
