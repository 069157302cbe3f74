package com.google.firestore.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;
import com.google.type.LatLng;
import java.util.Objects;

/**
 * Stand-in for Firestore's document value message (firebase-firestore is not served): one value
 * of one kind, read through the kind's getter. The kinds keep the message's declaration order.
 */
public final class Value {
    public enum ValueTypeCase {
        NULL_VALUE, BOOLEAN_VALUE, INTEGER_VALUE, DOUBLE_VALUE, TIMESTAMP_VALUE, STRING_VALUE,
        BYTES_VALUE, REFERENCE_VALUE, GEO_POINT_VALUE, ARRAY_VALUE, MAP_VALUE, VALUETYPE_NOT_SET
    }

    private final ValueTypeCase typeCase;
    private final Object value;

    /**
     * Takes any kind with any value, unchecked. A value of the wrong type, or a null one, makes
     * that kind's getter throw, which a built protobuf message never does.
     */
    public Value(ValueTypeCase typeCase, Object value) {
        this.typeCase = typeCase;
        this.value = value;
    }

    public ValueTypeCase getValueTypeCase() { return typeCase; }

    private Object as(ValueTypeCase kind, Object otherwise) {
        return typeCase == kind ? value : otherwise;
    }

    public boolean getBooleanValue() { return (Boolean) as(ValueTypeCase.BOOLEAN_VALUE, false); }
    public long getIntegerValue() { return (Long) as(ValueTypeCase.INTEGER_VALUE, 0L); }
    public double getDoubleValue() { return (Double) as(ValueTypeCase.DOUBLE_VALUE, 0.0); }
    public Timestamp getTimestampValue() {
        return (Timestamp) as(ValueTypeCase.TIMESTAMP_VALUE, Timestamp.getDefaultInstance());
    }
    public String getStringValue() { return (String) as(ValueTypeCase.STRING_VALUE, ""); }
    public ByteString getBytesValue() { return (ByteString) as(ValueTypeCase.BYTES_VALUE, ByteString.EMPTY); }
    public String getReferenceValue() { return (String) as(ValueTypeCase.REFERENCE_VALUE, ""); }
    public LatLng getGeoPointValue() { return (LatLng) as(ValueTypeCase.GEO_POINT_VALUE, new LatLng(0, 0)); }
    public ArrayValue getArrayValue() { return (ArrayValue) as(ValueTypeCase.ARRAY_VALUE, new ArrayValue(null)); }
    public MapValue getMapValue() { return (MapValue) as(ValueTypeCase.MAP_VALUE, new MapValue(null)); }

    @Override public boolean equals(Object o) {
        return o instanceof Value && ((Value) o).typeCase == typeCase && Objects.equals(((Value) o).value, value);
    }

    @Override public int hashCode() { return Objects.hash(typeCase, value); }
}
