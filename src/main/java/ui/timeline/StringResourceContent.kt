/*
 * Composable body with a skip guard: it renders TextButtonComposable around
 * SharedUtils.defaultIcon() unless the composer may skip, in which case it jumps to the group's
 * end.
 */
package ui.timeline

import app.settings.ColorFilterTint
import app.shared.SharedUtils
import app.ui.compose.ActiveComposer
import app.ui.compose.Composer
import app.swipe.TextButtonComposable

/**
 * Draws the shared default icon with a string-resource content description.
 */
object StringResourceContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when (changed and 0xB) equals 2 and the composer is skipping; changed 3 gives
        // 3 and draws.
        if ((changed and 0xB) != 0x2 || !(composer as ActiveComposer).skipping) {
            TextButtonComposable.invoke(
                SharedUtils.defaultIcon(),
                ColorFilterTint.getString(2131886428, composer),
                null,
                0L,
                composer,
                0,
                12,
            )
        } else {
            (composer as ActiveComposer).skipToGroupEnd()
        }
    }
}
