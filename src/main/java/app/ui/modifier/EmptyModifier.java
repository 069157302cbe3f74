package app.ui.modifier;

import androidx.compose.ui.Modifier;

/** Binding (README, "The Compose binding"): the empty Modifier (Modifier.Companion). */
public final class EmptyModifier {
    public static final Modifier INSTANCE = Modifier.Companion;

    private EmptyModifier() {
    }
}
