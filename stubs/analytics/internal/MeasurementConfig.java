package analytics.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the measurement library's per-app config (Firebase measurement is not served): a
 * flag set for an app overrides the flag's own value.
 */
public final class MeasurementConfig {
    private final Map<String, Boolean> appFlags = new HashMap<>();

    public void setAppFlag(String appId, FlagCache flag, boolean value) {
        appFlags.put(appId + '/' + flag.name, value);
    }

    public boolean isFlagSet(String appId, FlagCache flag) {
        Boolean value = appFlags.get(appId + '/' + flag.name);
        return Boolean.TRUE.equals(value != null ? value : flag.resolve(null));
    }
}
