package states;

import java.util.HashMap;
import java.util.Map;

/**
 * One drawable state set, as read from an "item" of a state list XML: android.R.attr state ids,
 * negated where the item asks for the state to be false.
 */
public class InputText {
    /** Attribute name of a state list item (e.g. "state_pressed") to its android.R.attr id. */
    public static final Map<String, Integer> attributeStates = new HashMap<>();

    static {
        attributeStates.put("state_pressed", android.R.attr.state_pressed);
        attributeStates.put("state_focused", android.R.attr.state_focused);
        attributeStates.put("state_selected", android.R.attr.state_selected);
        attributeStates.put("state_checkable", android.R.attr.state_checkable);
        attributeStates.put("state_checked", android.R.attr.state_checked);
        attributeStates.put("state_enabled", android.R.attr.state_enabled);
        attributeStates.put("state_activated", android.R.attr.state_activated);
        attributeStates.put("state_window_focused", android.R.attr.state_window_focused);
        attributeStates.put("state_hovered", android.R.attr.state_hovered);
    }

    public final int[] states;

    public InputText(int[] states) {
        this.states = states;
    }

    public InputText(Integer[] states) {
        this.states = new int[states.length];
        for (int i = 0; i < states.length; i++) {
            this.states[i] = states[i];
        }
    }
}
