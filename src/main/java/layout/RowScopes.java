package layout;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;

/** Binding (README, "The Compose binding"): RowScope.weight(1f, fill = true) on a modifier, as the asset library's rows call it. */
public final class RowScopes {
    private RowScopes() {
    }

    public static Modifier weighted(RowScope scope, Modifier modifier) {
        return scope.weight(modifier, 1f, true);
    }
}
