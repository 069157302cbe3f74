package app.ui.compose4;

import androidx.compose.ui.Modifier;

/** Binding (README, "The Compose binding"): foundation-layout's size modifiers as the inspector bar calls them (layout.SizeModifiers). */
public final class SizeKt {
    private SizeKt() {
    }

    public static Modifier fillMaxWidth(Modifier modifier) {
        return layout.SizeModifiers.fillMaxWidth(modifier);
    }
}
