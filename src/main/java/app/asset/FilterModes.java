/*
 * Four sources built lazily from CategoryFactory suppliers; each one is computed on its first
 * access and then reused.
 */
package app.asset;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class FilterModes {
    public static final Lazy filterSource = LazyKt.lazy(CategoryFactory.DUOTONE_SOURCE);
    public static final Lazy lutSource = LazyKt.lazy(CategoryFactory.LUT_SOURCE);
    public static final Lazy effectSource = LazyKt.lazy(CategoryFactory.EFFECT_SOURCE);
    public static final Lazy blurSource = LazyKt.lazy(CategoryFactory.BLUR_SOURCE);
}
