package app.settings;

import android.os.Parcel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * A saved state of one settings model: the saved value of each delegate, by its index.
 */
public final class SettingsBundle extends HashMap<Integer, Object> {

    public SettingsBundle() {
        super();
    }

    /**
     * Reads what {@link #writeToParcel} wrote: a count, then each index and value.
     */
    public SettingsBundle(Parcel in) {
        super();
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            int key = in.readInt();
            put(key, in.readValue(SettingsBundle.class.getClassLoader()));
        }
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size());
        for (Map.Entry<Integer, Object> entry : entrySet()) {
            dest.writeInt(entry.getKey());
            dest.writeValue(entry.getValue());
        }
    }

    /**
     * @return true when other holds the same indices with equal values (arrays by content).
     */
    public boolean isSameAs(SettingsBundle other) {
        if (other == null || other.size() != size()) {
            return false;
        }
        for (Map.Entry<Integer, Object> entry : entrySet()) {
            if (!other.containsKey(entry.getKey())
                    || !Arrays.deepEquals(new Object[]{entry.getValue()}, new Object[]{other.get(entry.getKey())})) {
                return false;
            }
        }
        return true;
    }
}
