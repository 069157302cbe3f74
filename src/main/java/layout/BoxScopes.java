/*
 * Gives callers foundation's shared BoxScope and ColumnScope singletons, which they cannot name
 * directly, and applies box child modifiers through the box singleton.
 */
package layout;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Binding (README, "The Compose binding"): foundation-layout's scope instances (internal to Kotlin callers). */
public final class BoxScopes {
    private BoxScopes() {
    }

    public static Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    public static Modifier matchParentSize(Modifier modifier) {
        return BoxScopeInstance.INSTANCE.matchParentSize(modifier);
    }

    /**
     * Returns the same singleton on every call; BoxContentLambda's scope delegates its align and
     * matchParentSize to it.
     */
    public static androidx.compose.foundation.layout.BoxScope boxScope() {
        return BoxScopeInstance.INSTANCE;
    }

    public static ColumnScope columnScope() {
        return ColumnScopeInstance.INSTANCE;
    }
}
