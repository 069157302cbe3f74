/*
 * Stores one value together with a flag recording whether it was ever set. Reading before the
 * first setLastValue throws IllegalStateException, and null counts as a valid stored value.
 */
package state;

public final class LastValueHolder {
    public boolean hasValue; // false

    public Object lastValue; // null

    public final Object getLastValue() {
        if (!hasValue) {
            throw new IllegalStateException(
                    "lastValue is accessed before returning a value in rememberLastValue block. Make sure"
                        + " to provide at least one value before accessing lastValue.");
        }

        return lastValue;
    }

    public final void setLastValue(Object lastValue) {
        this.lastValue = lastValue;
        hasValue = true;
    }
}
