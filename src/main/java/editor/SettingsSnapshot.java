/*
 * The Parcel constructor and writeToParcel share one format: an entry count, then per entry the
 * settings class as a Serializable, a presence byte of 1 or 0, and the bundle only when that byte
 * is 1. applyAll reverts live models through the history state, and resolveLayers reattaches layer
 * items to a state handler once a snapshot has been read.
 */
package editor;

import app.settings.SettingsListHistoryItem;
import app.settings.SettingsBundle;
import app.settings.StateHandler;

import android.os.Parcel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.Settings;

/**
 * One history step: the saved state of each settings class, keyed by that class.
 */
public final class SettingsSnapshot {
	/**
	 * Values may be null; a null round-trips through the parcel as the 0 marker.
	 */
	public final HashMap<Class<?>, SettingsBundle> entries;
	public final HistoryState history;

	public SettingsSnapshot(HistoryState history) {
		this.history = history;
		this.entries = new HashMap<>();
	}

	@SuppressWarnings("unchecked")
	public final void applyAll() {
		for (HashMap.Entry<Class<?>, SettingsBundle> next : entries.entrySet()) {
			Class<?> SettingKlass = next.getKey();
			Settings settings = (Settings) history.getStateModel(SettingKlass);
			// Only models whose F0 flag is set are reverted, the others keep their current state;
			// iteration follows HashMap order, so no order among models is kept.
			if (settings.F0) {
				settings.revertState(next.getValue());
			}
		}
	}

	public SettingsSnapshot(HistoryState history, Parcel in) {
		this.history = history;
		entries = new HashMap<>();

		// The loop reads exactly this many entries; with a count of 2 it reads class, byte and
		// optional bundle twice.
		int count = in.readInt();
		//noinspection unchecked
		for (int i = 0; i < count; i++) {
			Class<? extends Settings> settingsKlass = (Class<? extends Settings>) in.readSerializable();
			// Byte 1 means a bundle follows; any other value, 0 included, stores null and reads
			// nothing more for this entry.
			if (in.readByte() == (byte) (1 & 0xFF)) {
				entries.put(settingsKlass, new SettingsBundle(in));
			} else {
				entries.put(settingsKlass, null);
			}
		}
	}

	public static void writeToParcel(SettingsSnapshot snapshot, Parcel dest, int flags) {
		HashMap<Class<?>, SettingsBundle> entries = snapshot.entries;
		dest.writeInt(entries.size());
		for (HashMap.Entry<Class<?>, SettingsBundle> next : entries.entrySet()) {
			dest.writeSerializable((Serializable) next.getKey());
			SettingsBundle bundle = next.getValue();
			if (bundle != null) {
				dest.writeByte((byte) (1 & 0xFF));
				next.getValue().writeToParcel(dest, flags);
			} else {
				dest.writeByte((byte) (0 & 0xFF));
			}
		}
	}

	/**
	 * Relinks layer history after a read: an item without layer settings gets them from
	 * the state handler by its layerClass, and every other item is passed the handler.
	 */
	public static void resolveLayers(SettingsSnapshot snapshot, StateHandler stateHandler) {
		for (SettingsBundle value : snapshot.entries.values()) {
			if (value != null) {
				for (Object entry : value.values()) {
					// A list counts as layer history only when it is non-empty and its first
					// element is a SettingsListHistoryItem; every element is then cast, so a later
					// element of another type throws ClassCastException.
					if (entry instanceof List && !((List) entry).isEmpty() && ((List) entry).get(0) instanceof SettingsListHistoryItem) {
						List layerEntries = (List) entry;
						for (Object item : layerEntries) {
							SettingsListHistoryItem layer = (SettingsListHistoryItem) item;
							Settings layerSettings = layer.layerSettings;
							if (layerSettings == null) {
								layer.layerSettings = (AbsLayerSettings) (Settings) stateHandler.getStateModel(layer.layerClass);
							} else {
								layerSettings.bindStateHandler(stateHandler);
							}
						}
					}
				}
			}
		}
	}
}
