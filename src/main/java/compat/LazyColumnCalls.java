package compat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/** Binding (README, "The Compose binding"): foundation's LazyColumn with the composer passed by hand (D.d_2.d). */
public final class LazyColumnCalls {
    private LazyColumnCalls() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void lazyColumn(Modifier modifier, int firstIndex, Function1 content, Composer composer) {
        LazyColumnWrappersKt.LazyColumnCall(modifier, firstIndex, content, composer, 0);
    }
}
