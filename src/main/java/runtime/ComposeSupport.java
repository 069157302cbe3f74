package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;

import kotlin.jvm.functions.Function2;

/** Binding (README, "The Compose binding"): CompositionLocalProvider as compiled composables call it. */
public final class ComposeSupport {
    private ComposeSupport() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void provideLocals(ProvidedValue[] values, Object content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, (Function2) content, composer, changed);
    }
}
