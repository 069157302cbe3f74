/*
 * Keeps every argument of one SelectableSettingsSurface call and replays it positionally with a
 * new Composer, so the surface can be recomposed on its own. Parameters are passed in constructor
 * order, and the suppression allows calling the runtime's non-public updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.indicator

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

class SurfaceLambda(
    val `$enabled`: Boolean,
    val `$modifier`: Modifier,
    val `$onClick`: Function0<Unit>,
    val `$mode`: Boolean,
    val `$type`: Function2<Composer, Int, Unit>,
    val `$bus`: TextStyle,
    val `$icon`: Function2<Composer, Int, Unit>?,
    val `$label`: Function2<Composer, Int, Unit>?,
    val `$badge`: Function2<Composer, Int, Unit>?,
    val `$perm`: Shape,
    val `$glob`: SettingsSurfaceColors,
    val `$viewModel`: SettingsBorder?,
    val `$router`: BorderStroke?,
    val `$itemColors`: Dp,
    val `$changedFlags`: PaddingValues,
    val `$host`: MutableInteractionSource,
    val `$$changed`: Int,
    val `$$changed1`: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument is ignored. The first change word has its lowest bit set before
     * updateChangedFlags, and the second only passes through updateChangedFlags. Because the
     * arguments are positional, reordering the fields here or the parameters of
     * SelectableSettingsSurface changes which value lands where.
     */
    override fun invoke(composer: Composer, changed: Int) {
        SelectableSettingsSurface(
            `$enabled`,
            `$modifier`,
            `$onClick`,
            `$mode`,
            `$type`,
            `$bus`,
            `$icon`,
            `$label`,
            `$badge`,
            `$perm`,
            `$glob`,
            `$viewModel`,
            `$router`,
            `$itemColors`,
            `$changedFlags`,
            `$host`,
            composer,
            updateChangedFlags(`$$changed` or 1),
            updateChangedFlags(`$$changed1`)
        )
    }
}
