package app.ui.compose4;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;

/** Binding (README, "The Compose binding"): v_2.a is foundation-layout's Box scope (Kotlin-internal BoxScopeInstance). */
public final class v_2 {
    public static final BoxScope a = BoxScopeInstance.INSTANCE;

    private v_2() {
    }
}
