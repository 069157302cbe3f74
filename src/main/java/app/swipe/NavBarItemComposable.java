package app.swipe;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.NavigationRailItemColors;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Binding (README, "The Compose binding"): material3's NavigationRailItem with the composer passed by hand, as the
 * rail's column content calls it (NavBarItemsContent): the column scope comes first and takes the first changed-flag
 * slot, which NavigationRailItem does not have.
 */
public final class NavBarItemComposable {
    private NavBarItemComposable() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void item(Object columnScope, boolean selected, Function0 onClick, Function2 icon, Modifier modifier,
            boolean enabled, Function2 label, boolean alwaysShowLabel, NavigationRailItemColors colors,
            MutableInteractionSource interactionSource, Composer composer, int changed, int defaults) {
        // The scope's three flag bits (1-3) are dropped: every later parameter's bits move down by three.
        NavigationRailKt.NavigationRailItem(selected, onClick, icon, modifier, enabled, label, alwaysShowLabel, colors,
                interactionSource, composer, (changed & 1) | ((changed >> 3) & ~1), defaults);
    }
}
