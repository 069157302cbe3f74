package layouts;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/**
 * Binding (README, "The Compose binding"): Compose UI's Layout.kt facade (materializerOf) under the name
 * that the item list's entries (app.editor.items.ItemContentLambda) call it by. Kotlin can't import a
 * file facade, and a class of the facade's own name would shadow Compose's: the caller's import line
 * points here.
 */
public final class LayoutKt {
    private LayoutKt() {
    }

    @SuppressWarnings("rawtypes")
    public static Function3 materializerOf(Modifier modifier) {
        return androidx.compose.ui.layout.a_2.j(modifier);
    }
}
