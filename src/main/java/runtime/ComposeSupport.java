/*
 * Static forwarders that give callers holding a Composer access to Compose runtime functions: each
 * method passes its arguments on to CompositionLocalKt, app.ui.compose.ComposeRuntime or Effects,
 * adding at most a cast.
 */
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotMutationPolicy;

import kotlin.jvm.functions.Function2;

/**
 * Binding (README, "The Compose binding"): CompositionLocalProvider as compiled composables call it;
 * also the runtime functions that app.actions2's timeline lambda calls here (invalidApplier, the
 * node update, mutableStateOf, LaunchedEffect).
 */
public final class ComposeSupport {
    private ComposeSupport() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void provideLocals(ProvidedValue[] values, Object content, Composer composer, int changed) {
        // content arrives untyped and is cast to Function2 here, so a non-null value of another
        // type fails at this call with ClassCastException.
        CompositionLocalKt.CompositionLocalProvider(values, (Function2) content, composer, changed);
    }

    public static void invalidApplier() {
        app.ui.compose.ComposeRuntime.invalidApplier();
    }

    public static <T, V> void updateNode(Composer composer, V value, Function2<T, V, kotlin.Unit> setter) {
        app.ui.compose.ComposeRuntime.updateNode(composer, value, setter);
    }

    public static <T> MutableState<T> mutableStateOf(T value, SnapshotMutationPolicy<T> policy) {
        // Goes to ComposeRuntime.stateOf, not to Effects.mutableStateOf, which calls
        // SnapshotStateKt directly.
        return app.ui.compose.ComposeRuntime.stateOf(value, policy);
    }

    @SuppressWarnings({"rawtypes"})
    public static void launchedEffect(Object key, Function2 block, Composer composer) {
        // Reaches Compose's LaunchedEffect through Effects, which always passes 0 as the changed
        // flags.
        Effects.launchedEffect(key, block, composer);
    }
}
