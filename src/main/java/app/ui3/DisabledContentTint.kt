/*
 * Provides an animated content color and a label text style to nested content, picking the color
 * from the enabled and checked flags. Typography and the color scheme are read from composition
 * locals. The chosen color is animated and published as the local content color, and the content
 * is then composed through WrapperContent with the text style and flags.
 */
package app.ui3

import app.animation.AudioBuffer
import app.compose.util.AppHelpers
import app.easing.AnimationSpecs
import app.graphics.ColorValue
import app.locals.ChannelError
import app.swipe.ColorSchemeKeys
import app.material.ContentColorKeys
import app.swipe.TextButtonComposable
import app.material.ThemeColors
import app.material.TypographyKeys
import app.swipe.WrapperContent
import app.ui.compose.ComposeRuntime
import app.ui.compose.ComposeScopeB
import app.ui.compose.UiComposer
import app.ui.compose.UiComposerImpl
import app.graphics.withAlpha
import app.material.accentColor
import app.swipe.contentColor
import app.ui4.labelStyle

class DisabledContentTint(
    val enabled: Boolean,
    val checked: Boolean,
    val content: Function2<UiComposer, Int, Unit>?,
    val flags: Int,
) : Function2<UiComposer, Int, Unit> {

    override fun invoke(p1: UiComposer, p2: Int) {
        if ((p2 and 0xB) == 0x2 && (p1 as UiComposerImpl).skipping()) {
            p1.skipToGroupEnd()
        } else {
            val textStyle = ((p1 as UiComposerImpl).consume(TypographyKeys.localTypography) as androidx.compose.material3.Typography).labelStyle
            // Disabled wins over checked: enabled=false with checked=true still yields the content
            // color at 0.38 alpha, not the accent color.
            val resolvedColor = if (!enabled) {
                // Each branch reads the color scheme inside its own replaceable group with a
                // distinct key. Switching branches therefore replaces the group instead of reusing
                // slot data from another branch.
                p1.startReplaceableGroup(-1553054387)
                val disabledColor = ColorValue.withAlpha(
                    (p1.consume(ColorSchemeKeys.localColorScheme) as ThemeColors).contentColor(),
                    0.38f
                )
                p1.endReplaceableGroup(false)
                disabledColor
            } else if (checked) {
                p1.startReplaceableGroup(-1553054305)
                val checkedColor = (p1.consume(ColorSchemeKeys.localColorScheme) as ThemeColors).accentColor()
                p1.endReplaceableGroup(false)
                checkedColor
            } else {
                p1.startReplaceableGroup(-1553054237)
                val uncheckedColor = (p1.consume(ColorSchemeKeys.localColorScheme) as ThemeColors).contentColor()
                p1.endReplaceableGroup(false)
                uncheckedColor
            }

            val providedValues = arrayOfNulls<ComposeScopeB>(1)
            // Because the resolved target is animated, a change of enabled or checked moves
            // between colors over the tween rather than jumping.
            val animatedColor = AudioBuffer.animateColor(
                resolvedColor,
                AnimationSpecs.tween(100, 0, null, 6),
                null,
                p1,
                48,
                12
            )
            // The single provided value binds the animated color's current value to the local
            // content color, so the content sees each animation frame.
            providedValues[0] = ChannelError.provides((animatedColor.value as ColorValue).value, ContentColorKeys.localContentColor)
            val safeContent = content
            ComposeRuntime.provide(
                providedValues,
                AppHelpers.lambdaOf(p1, -769991586, WrapperContent(textStyle, safeContent, flags, 3)),
                p1,
                0x38
            )
        }
    }
}
