/*
 * Recomposition lambda that replays one AssetsUi.ColorPairEntry call with the modifier and the
 * three colors it captured.
 */
package ui.timeline

import app.assets.AssetsUi
import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import app.ui.modifier.Modifier2

/**
 * Re-invokes AssetsUi.ColorPairEntry with the captured arguments, marking the changed flags
 * before delegating.
 */
class ColorPairForwarder(
    val modifier: Modifier2,
    val backgroundColor: Long,
    val contentColor: Long,
    val borderColor: Long,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed argument is ignored; the captured flags get bit 1 set before
     * updateChangedFlags sees them, so 6 becomes 7 and 7 stays 7.
     */
    override fun invoke(composer: Composer, changed: Int) {
        AssetsUi.ColorPairEntry(
            modifier, backgroundColor, contentColor, borderColor, composer,
            ComposerImpl.updateChangedFlags(changedFlags or 1), defaultFlags
        )
    }
}
