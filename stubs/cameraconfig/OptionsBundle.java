// Stand-in for CameraX's options bundle (CameraX is not served): a fixed copy of the options as they stood.
package cameraconfig;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OptionsBundle {
    private final Map<OptionKey, Object> values;

    private OptionsBundle(Map<OptionKey, Object> values) {
        this.values = values;
    }

    public static OptionsBundle copyOf(MutableOptions options) {
        return new OptionsBundle(new LinkedHashMap<>(options.values));
    }

    public Object get(OptionKey key) {
        return values.get(key);
    }
}
