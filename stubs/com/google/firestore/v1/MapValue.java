package com.google.firestore.v1;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/** Stand-in for Firestore's map value message (firebase-firestore is not served). */
public final class MapValue {
    private final Map<String, Value> fields;

    public MapValue(Map<String, Value> fields) {
        // Keeps the given map as is, uncopied, unlike protobuf's immutable messages.
        this.fields = fields == null ? Collections.emptyMap() : fields;
    }

    public Map<String, Value> getFieldsMap() { return fields; }

    @Override public boolean equals(Object o) {
        return o instanceof MapValue && ((MapValue) o).fields.equals(fields);
    }

    @Override public int hashCode() { return Objects.hashCode(fields); }
}
