/*
 * A ValueType holding one value. It equals another ValueWrapper when N_2.f accepts their two
 * values, and its hash code is the value's hash.
 */
package app.settings;

import app.util3.N_2;

public final class ValueWrapper implements ValueType {
    public final Object value;

    public ValueWrapper(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueWrapper)) {
            return false;
        }
        return N_2.f(this.value, ((ValueWrapper) obj).value);
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        // A null value hashes to 0.
        if (value == null) {
            return 0;
        }
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "Value(value=" + this.value + ')';
    }
}
