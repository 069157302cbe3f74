/*
 * Chooses and animates the container, content and border colours of one selectable item from its
 * enabled and checked flags, then draws the item through StyledContent with those colours and the
 * captured text style, slots, size and padding. The object holds every argument so the body can
 * run again with a new Composer. Each invoke either skips the whole body, or picks the three
 * colours with the same precedence and hands them on. The caller's change flags go with them,
 * moved into the bit positions StyledContent reads.
 */
package app.compose.indicator

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import effect.ColorEffect

class ColorStateLambda(
    val `$state`: SettingsSurfaceColors,
    val `$enabled`: Boolean,
    val `$checked`: Boolean,
    val `$$changed`: Int,
    val `$$changed1`: Int,
    val `$$this$NavigationBarItem`: Function2<Composer, Int, Unit>,
    val `$mode`: TextStyle,
    val `$icon`: Function2<Composer, Int, Unit>?,
    val `$label`: Function2<Composer, Int, Unit>?,
    val `$badge`: Function2<Composer, Int, Unit>?,
    val `$bus`: Dp,
    val `$type`: PaddingValues
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the masked changed word equals 2, the call is not forced and the first slot reports
        // no change; if the composer also allows skipping, nothing is recomposed and the group is
        // closed as it stands.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val `$this$colors$iv` = `$state`

            composer.startReplaceableGroup(-889231607)

            val isChecked = `$checked`
            val itemEnabled = `$enabled`

            // Disabled wins over checked: enabled = false with checked = true still yields
            // disabledContainer, and only enabled and checked gives checkedContainer. The content
            // and border colours below use the same precedence.
            val itemColor = ColorEffect.animateColor(
                when {
                    !itemEnabled -> `$this$colors$iv`.disabledContainer
                    !isChecked -> `$this$colors$iv`.container
                    else -> `$this$colors$iv`.checkedContainer
                },
                composer,
                false
            ) as Color

            composer.startReplaceableGroup(-1178507257)

            val itemContentColor = ColorEffect.animateColor(
                when {
                    !itemEnabled -> `$this$colors$iv`.disabledContent
                    !isChecked -> `$this$colors$iv`.content
                    else -> `$this$colors$iv`.checkedContent
                },
                composer,
                false
            ) as Color

            composer.startReplaceableGroup(380444537)

            val indicatorColor = ColorEffect.animateColor(
                when {
                    !itemEnabled -> `$this$colors$iv`.disabledBorder
                    !isChecked -> `$this$colors$iv`.border
                    else -> `$this$colors$iv`.checkedBorder
                },
                composer,
                false
            ) as Color

            // Each StyledContent argument has a 3-bit slot starting at bit 1. Shifting right by 12
            // moves the captured bits 13–18 into slots 0 and 1, so a word of 0x4000 becomes 4 in
            // bits 1–3.
            val changedFlags = `$$changed`
            val shifted12 = changedFlags shr 12
            // Shifting by 9 carries bits 19–27 into the icon, label and badge slots (bits 10–18).
            // Shifting $$changed1 left by 15 carries its bits 10–15 into the last two slots (bits
            // 25–30). The three animated colours get no bits at all.
            val shifted9 = changedFlags shr 9
            val shifted15 = `$$changed1` shl 15

            StyledContent(
                `$$this$NavigationBarItem`,
                `$mode`,
                itemColor,
                `$icon`,
                `$label`,
                `$badge`,
                itemContentColor,
                indicatorColor,
                `$bus`,
                `$type`,
                composer,
                // Repacks the caller's change flags into the parameter slots of StyledContent
                (shifted12 and 0xe) or (shifted12 and 0x70) or (shifted9 and 0x1c00) or (shifted9 and 0xe000) or
                    (shifted9 and 0x70000) or (shifted15 and 0xe000000) or (shifted15 and 0x70000000)
            )
        }
    }
}
