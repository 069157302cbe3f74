/*
 * Forwards Java callers to Compose UI's composed modifier, passing the receiver modifier,
 * inspector info and factory through unchanged.
 */
package app.ui.inspect;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Binding (README, "The Compose binding"): Compose UI's Modifier.composed(inspectorInfo, factory). */
public final class ModifierInspection {
    /**
     * Static holder only; never instantiated.
     */
    private ModifierInspection() {
    }

    public static Modifier inspectable(Modifier modifier, Function1 inspectorInfo, Function3 factory) {
        return ComposedModifierKt.composed(modifier, inspectorInfo, factory);
    }
}
