package app.ui.compose4;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Binding (README, "The Compose binding"): v_2.a is foundation-layout's Box scope (Kotlin-internal
 * BoxScopeInstance), as a v_2 (a compiled Box's content keeps its scope under this name).
 */
public final class v_2 implements BoxScope {
    public static final v_2 a = new v_2();

    private v_2() {
    }

    @Override
    public Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    @Override
    public Modifier matchParentSize(Modifier modifier) {
        return BoxScopeInstance.INSTANCE.matchParentSize(modifier);
    }
}
