package re;

import kotlin.jvm.functions.Function0;

/**
 * A value that lives in a render thread's GL context (a texture, a program): the view keeps it in
 * its deferredValues, and EditorTask makes it again with the initializer whenever a new render
 * thread starts.
 */
public final class DeferredValue<T> {
    public final Function0 initializer;
    public Object value;

    public DeferredValue(Function0 initializer) {
        this.initializer = initializer;
    }

    /** A value of the view's GL context, kept in its deferredValues. */
    public DeferredValue(EditorTextureView view, Function0<? extends T> initializer) {
        this(initializer);
        view.deferredValues.add(this);
    }

    /** The value as a delegated property reads it: made on first use in the current context. */
    @SuppressWarnings("unchecked")
    public T getValue(Object thisRef, kotlin.reflect.KProperty<?> property) {
        if (value == null) {
            value = initializer.invoke();
        }
        return (T) value;
    }
}
