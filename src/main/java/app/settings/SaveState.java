package app.settings;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.backend.model.constant.RevertStrategy;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;

/**
 * Takes the value of a settings delegate for the history, by its revert strategy.
 */
public final class SaveState {
    private SaveState() {
    }

    /**
     * @return the value to keep in the history: none for NONE, the value itself for PRIMITIVE, a
     * copy for CLONE_REVERT, a history item per layer for SETTINGS_LIST_REVERT and the accessed
     * value for REVERTIBLE_INTERFACE.
     */
    public static Object snapshot(Object value, RevertStrategy strategy) {
        switch (strategy) {
            case NONE:
                return null;
            case CLONE_REVERT:
                return copy(value);
            case SETTINGS_LIST_REVERT: {
                ArrayList<Object> items = new ArrayList<>();
                for (Object layer : (List<?>) value) {
                    items.add(new SettingsListHistoryItem((AbsLayerSettings) layer));
                }
                return items;
            }
            case REVERTIBLE_INTERFACE:
                return value instanceof ValueAccessor ? ((ValueAccessor) value).getValue() : null;
            default:
                return value;
        }
    }

    /**
     * @return a copy of value: a new list for a list, a clone for a Cloneable, else value itself.
     */
    public static Object copy(Object value) {
        if (value instanceof List) {
            return new ArrayList<Object>((List<?>) value);
        }
        if (value instanceof Cloneable) {
            try {
                Method clone = value.getClass().getMethod("clone");
                return clone.invoke(value);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return value;
    }
}
