/*
 * Keeps every argument of one SettingsSurface call, including its two change words and its default
 * mask, and replays that call with a new Composer when invoked. The suppression lets the file call
 * the runtime's non-public updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.indicator

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

class StyledSurfaceLambda(
    val `$enabled`: Boolean,
    val `$onClick`: Function0<Unit>,
    val `$content`: Function2<Composer, Int, Unit>,
    val `$modifier`: Modifier,
    val `$checked`: Boolean,
    val `$icon`: Function2<Composer, Int, Unit>?,
    val `$label`: Function2<Composer, Int, Unit>?,
    val `$badge`: Function2<Composer, Int, Unit>?,
    val `$mode`: Shape,
    val `$type`: SettingsSurfaceColors,
    val `$border`: SettingsBorder?,
    val `$bus`: SurfaceOutline?,
    val `$contentPadding`: MutableInteractionSource,
    val `$$changed`: Int,
    val `$$changed1`: Int,
    val `$$default`: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Only the first change word gets its lowest bit set; the second passes through
     * updateChangedFlags as it is, and $$default is handed on unchanged. The changed argument of
     * invoke is ignored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        SettingsSurface(
            enabled = `$enabled`,
            onClick = `$onClick`,
            content = `$content`,
            modifier = `$modifier`,
            checked = `$checked`,
            icon = `$icon`,
            label = `$label`,
            badge = `$badge`,
            mode = `$mode`,
            type = `$type`,
            border = `$border`,
            bus = `$bus`,
            contentPadding = `$contentPadding`,
            composer = composer,
            changed = updateChangedFlags(`$$changed` or 1),
            changed1 = updateChangedFlags(`$$changed1`),
            default = `$$default`
        )
    }
}
