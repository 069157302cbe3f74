/*
 * Base for a float value bound to a TransformedVector and a change callback; it starts at 0 and
 * marked dirty.
 */
package ly.img.android.pesdk.utils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public abstract class StateValue {
    public final TransformedVector owner;
    public boolean dirty;
    public float value;
    public final Function0 onChange;

    public StateValue(TransformedVector state, Function0 onChange) {
        // A null callback throws here, with the message naming the parameter "onSet".
        Intrinsics.checkNotNullParameter(onChange, "onSet");
        this.owner = state;
        this.value = 0.0f;
        this.onChange = onChange;
        this.dirty = true;
    }
}
