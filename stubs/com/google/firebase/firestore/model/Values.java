package com.google.firebase.firestore.model;

import com.google.firestore.v1.MapValue;
import com.google.firestore.v1.Value;

/** Stand-in for Firestore's value helpers (firebase-firestore is not served): the called members. */
public final class Values {
    /** The "__type__" marker of the value that sorts after every other. */
    public static final Value MAX_VALUE_TYPE = new Value(Value.ValueTypeCase.STRING_VALUE, "__max__");

    private static final Value VECTOR_VALUE_TYPE = new Value(Value.ValueTypeCase.STRING_VALUE, "__vector__");

    private Values() {}

    /** A map whose "__type__" is "__vector__" and whose "value" is an array. */
    public static boolean isVectorValue(Value value) {
        if (value == null || value.getValueTypeCase() != Value.ValueTypeCase.MAP_VALUE) return false;
        MapValue map = value.getMapValue();
        Value values = map.getFieldsMap().get("value");
        return VECTOR_VALUE_TYPE.equals(map.getFieldsMap().get("__type__"))
                && values != null && values.getValueTypeCase() == Value.ValueTypeCase.ARRAY_VALUE;
    }
}
