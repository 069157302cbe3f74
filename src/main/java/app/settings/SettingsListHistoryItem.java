package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;

/**
 * History item of the settings list, holding the layer class and an optional saved state of the layer.
 */

public final class SettingsListHistoryItem implements Parcelable {
    public static final Parcelable.Creator<SettingsListHistoryItem> CREATOR = new Parcelable.Creator<SettingsListHistoryItem>() {
        @Override
        public SettingsListHistoryItem createFromParcel(Parcel source) {
            return new SettingsListHistoryItem(source);
        }

        @Override
        public SettingsListHistoryItem[] newArray(int size) {
            return new SettingsListHistoryItem[size];
        }
    };
    public final Class layerClass;
    public AbsLayerSettings layerSettings;
    public final SettingsBundle saveState;


    /**
     * Creates an meta History Item, for given Layer Settings
     *
     * @param settings the added layer
     */
    public SettingsListHistoryItem(AbsLayerSettings settings) {
        layerClass = settings.getClass();
        this.layerSettings = settings;
        // A saved state is taken only when both M() and F() are false; otherwise saveState is
        // null.
        if (!settings.M() && !settings.F()) {
            saveState = settings.s();
        } else {
            saveState = null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SettingsListHistoryItem.class != obj.getClass()) {
            return false;
        }
        SettingsListHistoryItem settingsListHistoryItem = (SettingsListHistoryItem) obj;
        // Equality compares the layer class and the saved state, not the layerSettings instance.
        if (layerClass != settingsListHistoryItem.layerClass) {
            return false;
        }
        return saveState != null ? saveState.isSameAs(settingsListHistoryItem.saveState) : settingsListHistoryItem.saveState == null;
    }

    @Override
    public final int hashCode() {
        return layerClass.hashCode();
    }

    @Override
    public final String toString() {
        return "SettingsListHistoryItem{" +
                "layerSettings=" + layerClass +
                ", saveState=" + saveState +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the class, the layer and, after a byte 1, the saved state (byte 0 without one).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(layerClass);
        dest.writeParcelable(layerSettings, flags);
        if (saveState != null) {
            dest.writeByte((byte) 1);
            saveState.writeToParcel(dest, flags);
        } else {
            dest.writeByte((byte) 0);
        }
    }

    /**
     * Restores an item from the given parcel.
     *
     * @param in the parcel where from we read
     */
    public SettingsListHistoryItem(Parcel in) {
        // Read order: class, layer parcelable, then a byte where 1 means a bundle follows. Any
        // other byte leaves saveState null.
        layerClass = (Class) in.readSerializable();
        layerSettings = (AbsLayerSettings) in.readParcelable(AbsLayerSettings.class.getClassLoader());

        if (in.readByte() == 1) {
            saveState = new SettingsBundle(in);
        } else {
            saveState = null;
        }
    }

}
