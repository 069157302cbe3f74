package value;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A value recomputed on its next read while dirty: calculation receives the current value and
 * returns the new one. onChange runs after a setter has written the value.
 */
public final class DerivedArrayValue {
    public final Object owner;
    public Object value;
    public boolean dirty = true;
    public final Function1 calculation;
    public final Function0 onChange;

    public DerivedArrayValue(Object owner, Object value, Function1 calculation, Function0 onChange) {
        this.owner = owner;
        this.value = value;
        this.calculation = calculation;
        this.onChange = onChange;
    }
}
