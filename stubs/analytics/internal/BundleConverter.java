package analytics.internal;

import android.os.Bundle;

import java.util.Map;

/**
 * Stand-in for the measurement library's conversion of user properties to a Bundle (Firebase
 * measurement is not served): each property name keys its value.
 */
public final class BundleConverter {
    private BundleConverter() {
    }

    public static Bundle toBundle(Map<String, Object> properties) {
        Bundle bundle = new Bundle();
        if (properties == null) {
            return bundle;
        }
        for (Map.Entry<String, Object> property : properties.entrySet()) {
            Object value = property.getValue();
            if (value instanceof String) {
                bundle.putString(property.getKey(), (String) value);
            } else if (value instanceof Long) {
                bundle.putLong(property.getKey(), (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(property.getKey(), (Double) value);
            }
        }
        return bundle;
    }
}
