package app.ui.blocks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;

/** The menus' item composable as the compiled-form menu lambda (MenuItemComposable, kind 1) calls it. */
public final class BlockKindRegistry {
    private BlockKindRegistry() {
    }

    public static void menuItem(String label, ImageVector icon, Modifier modifier, boolean enabled, Function0 onClick,
            Composer composer, int changed) {
        MenuItemsKt.MenuItem(label, icon, modifier, enabled, onClick, composer, 0);
    }
}
