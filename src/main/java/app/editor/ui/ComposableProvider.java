package app.editor.ui;

import app.ui.compose.ComposableFunction3;
import kotlin.jvm.functions.Function3;

/**
 * The bars' providers (scope, composer, changed) as their Java files call them
 * (app.ui.compose.ComposableFunction3, which Kotlin sees under the same name as a function type):
 * a Kotlin provider, a plain three-argument function, taken as one.
 */
public final class ComposableProvider {
    private ComposableProvider() {
    }

    public static ComposableFunction3 of(Object provider) {
        if (provider == null || provider instanceof ComposableFunction3) {
            return (ComposableFunction3) provider;
        }
        Function3 function = (Function3) provider;
        return (scope, composer, changed) -> function.invoke(scope, composer, changed);
    }
}
