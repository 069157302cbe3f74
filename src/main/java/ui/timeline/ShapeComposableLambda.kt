/*
 * Recomposition lambda that replays resizeShape from TimelineShapes, imported here under the alias
 * AssetsUiKt, with the captured color, converter and size.
 */
package ui.timeline

import ui.timeline.TimelineShapes as AssetsUiKt
import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import app.timeline.PixelTimeConverter

class ShapeComposableLambda(
    val color: Long,
    val source: PixelTimeConverter,
    val width: Float,
    val height: Float,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Ignores changed; only the captured flags, with bit 1 set, are passed on.
     */
    override fun invoke(composer: Composer, changed: Int) {
        AssetsUiKt.resizeShape(
            color, source, width, height, composer,
            ComposerImpl.updateChangedFlags(changedFlags or 1)
        )
    }
}
