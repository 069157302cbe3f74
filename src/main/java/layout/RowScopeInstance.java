package layout;

import androidx.compose.foundation.layout.RowScope;

/** Binding (README, "The Compose binding"): foundation-layout's RowScopeInstance (internal to Kotlin callers). */
public final class RowScopeInstance {
    public static final RowScope INSTANCE = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;

    private RowScopeInstance() {
    }
}
