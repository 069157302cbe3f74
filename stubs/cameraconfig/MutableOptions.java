// Stand-in for CameraX's mutable use case config (CameraX is not served): options by key, set before a use case is built.
package cameraconfig;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MutableOptions {
    final Map<OptionKey, Object> values = new LinkedHashMap<>();

    public void put(OptionKey key, Object value) {
        values.put(key, value);
    }

    public Object get(OptionKey key) {
        return values.get(key);
    }
}
