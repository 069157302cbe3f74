/*
 * Keeps every argument of one StyledContent call so the call can be replayed with a new Composer.
 * The file-level suppression allows calling the runtime's non-public updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.indicator

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

class StyledContentLambda(
    val `$shape`: Function2<Composer, Int, Unit>,
    val `$$this$SelectableCard`: TextStyle,
    val `$conditionalModifiers`: Color,
    val `$blurBorderParams`: Function2<Composer, Int, Unit>?,
    val `$canToggleDropUp`: Function2<Composer, Int, Unit>?,
    val `$blurParams`: Function2<Composer, Int, Unit>?,
    val `$resourceMapper`: Color,
    val `$disabledAlpha`: Color,
    val `$statusIcon`: Dp,
    val `$showPlaceholder`: PaddingValues,
    val `$$changed`: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument of invoke is ignored. The captured flag word gets its lowest bit set
     * before updateChangedFlags, and the arguments are passed in the order they were captured.
     */
    override fun invoke(composer: Composer, changed: Int) {
        StyledContent(
            `$shape`,
            `$$this$SelectableCard`,
            `$conditionalModifiers`,
            `$blurBorderParams`,
            `$canToggleDropUp`,
            `$blurParams`,
            `$resourceMapper`,
            `$disabledAlpha`,
            `$statusIcon`,
            `$showPlaceholder`,
            composer,
            updateChangedFlags(`$$changed` or 1)
        )
    }
}
