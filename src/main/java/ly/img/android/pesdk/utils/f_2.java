package ly.img.android.pesdk.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import support.ColorFilterTint;

/**
 * A slot that keeps one value for reuse: {@code c} is the value, {@code b} the slot's reuse state,
 * and {@code a} releases a value that the slot drops for a new one (by default it does nothing).
 */
public final class f_2 {
    public final Function1<Object, Unit> a = value -> Unit.INSTANCE;
    public final ColorFilterTint b = new ColorFilterTint(this);
    public Object c;
}
