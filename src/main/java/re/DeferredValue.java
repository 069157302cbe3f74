package re;

import kotlin.jvm.functions.Function0;

/**
 * A value that lives in a render thread's GL context (a texture, a program): the view keeps it in
 * its deferredValues, and EditorTask makes it again with the initializer whenever a new render
 * thread starts.
 */
public final class DeferredValue {
    public final Function0 initializer;
    public Object value;

    public DeferredValue(Function0 initializer) {
        this.initializer = initializer;
    }
}
