package com.google.firestore.v1;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** Stand-in for Firestore's array value message (firebase-firestore is not served). */
public final class ArrayValue {
    private final List<Value> values;

    public ArrayValue(List<Value> values) {
        // Keeps the given list as is, uncopied, unlike protobuf's immutable messages.
        this.values = values == null ? Collections.emptyList() : values;
    }

    public List<Value> getValuesList() { return values; }
    public int getValuesCount() { return values.size(); }

    @Override public boolean equals(Object o) {
        return o instanceof ArrayValue && ((ArrayValue) o).values.equals(values);
    }

    @Override public int hashCode() { return Objects.hashCode(values); }
}
