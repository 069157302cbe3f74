package q0;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Binding (README, "The Compose binding"): LazyGridScope.items(count, key, span, contentType,
 * itemContent) as the compiled-form files call it (J_2.b), with its defaults mask: bit 2 the span
 * (none), bit 3 the content type (none).
 */
public final class LazyGridItems {
    private LazyGridItems() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(LazyGridScope scope, int count, Object key, Object itemContent, int defaults) {
        Function1 contentType = index -> null;
        scope.items(count, (Function1) key, (Function2) null, contentType, (Function4) itemContent);
    }
}
