package editor;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Map;

import app.settings.SettingsBundle;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.Settings;

/**
 * The saved steps of one history, oldest first.
 */
public final class HistoryStack extends ArrayList<SettingsSnapshot> {
	public final HistoryState history;
	public final int id;

	public HistoryStack(HistoryState history, int id) {
		this.history = history;
		this.id = id;
	}

	/**
	 * Reads what {@link #writeToParcel} wrote: a count, then each snapshot.
	 */
	public HistoryStack(HistoryState history, Parcel in) {
		this(history, 0);
		int count = in.readInt();
		for (int i = 0; i < count; i++) {
			add(new SettingsSnapshot(history, in));
		}
	}

	/**
	 * Saves the state of the given settings as a new step after the current one; steps that were
	 * undone are dropped.
	 *
	 * @return the index of the new step, or -1 when the state equals the current step.
	 */
	public int saveState(Class[] types) {
		SettingsSnapshot snapshot = new SettingsSnapshot(history);
		for (Class type : types) {
			Settings settings = (Settings) history.getStateModel(type);
			if (settings.F0) {
				snapshot.entries.put(type, settings.s());
			}
		}
		if (!isEmpty()) {
			int current = history.getCurrentIndex(id);
			while (size() > current + 1) {
				remove(size() - 1);
			}
			if (isSame(get(current), snapshot)) {
				return -1;
			}
		}
		add(snapshot);
		return size() - 1;
	}

	private static boolean isSame(SettingsSnapshot a, SettingsSnapshot b) {
		if (a.entries.size() != b.entries.size()) {
			return false;
		}
		for (Map.Entry<Class<?>, SettingsBundle> entry : a.entries.entrySet()) {
			SettingsBundle other = b.entries.get(entry.getKey());
			if (entry.getValue() == null ? other != null : !entry.getValue().isSameAs(other)) {
				return false;
			}
		}
		return true;
	}

	public static void writeToParcel(HistoryStack stack, Parcel dest, int flags) {
		dest.writeInt(stack.size());
		for (SettingsSnapshot snapshot : stack) {
			SettingsSnapshot.writeToParcel(snapshot, dest, flags);
		}
	}
}
