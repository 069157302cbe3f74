// Stand-in for the reorderable-list library's item (not served; see stubs/swap/Reorderable.kt) in
// compiled form, as the item list (app.editor.items.ItemsListLambda) calls it: the defaults mask's
// bits 4 and 8 give the modifier (none) and enabled (true) their defaults.
package util;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import swap.ReorderableKt;
import swap.SwapState;

public final class ZipUtils {
    private ZipUtils() {
    }

    public static void reorderableItem(LazyItemScope itemScope, SwapState state, Object key, Modifier modifier, boolean enabled,
            Object content, Composer composer, int changed, int defaults) {
        if ((defaults & 4) != 0) {
            modifier = Modifier.Companion;
        }
        if ((defaults & 8) != 0) {
            enabled = true;
        }
        ReorderableKt.ReorderableItem(itemScope, state, key, modifier, enabled, (ComposableLambda) content, composer, 0);
    }
}
