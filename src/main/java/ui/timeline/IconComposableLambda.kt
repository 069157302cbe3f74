/*
 * Recomposition lambda that replays PlatformUtils.LibraryIcon with the captured icon id, modifier,
 * vector, tint and click callback.
 */
package ui.timeline

import app.drawing.ImageVector
import app.util3.PlatformUtils
import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import app.ui.modifier.Modifier2

class IconComposableLambda(
    val iconId: Int,
    val modifier: Modifier2,
    val vector: ImageVector,
    val tint: Long,
    val onClick: () -> Unit,
    val changedFlags: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Ignores changed; the captured flags go through with bit 1 set, and defaults go through
     * unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        PlatformUtils.LibraryIcon(
            iconId, modifier, vector, tint, onClick, composer,
            ComposerImpl.updateChangedFlags(changedFlags or 1), defaults
        )
    }
}
