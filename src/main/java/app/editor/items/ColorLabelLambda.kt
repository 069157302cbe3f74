/*
 * Renders a color value as a text label during composition. The color is formatted by
 * ValueFormatter.format with true as its second argument and padded through
 * Paddings.symmetricPadding. TextButtonComposable.text then draws it with the labelStyle of the
 * SaveState read from the EditorChange.LOCAL composition local.
 */
package app.editor.items

import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2
import ui.LayoutModifierDefaults
import values.ValueFormatter
import material.SaveState
import app.swipe.TextButtonComposable
import material.EditorChange
import com.bumptech.glide.Paddings
import app.ui4.labelStyle

class ColorLabelLambda(
 val color: Long
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int): Unit {
        // The body is skipped only when flags masked with 0xb equal exactly 2 and the composer
        // reports skipping. For flags 2, 2 and 0xb = 2, so a skipping composer jumps to the group
        // end. For flags 3, 3 and 0xb = 3, so the label is always redrawn.
        if (flags and 0xb != 2 || !(composer as ComposerImpl).skipping) {
            val contrastText = ValueFormatter.format(color, true)
            val weight = LayoutModifierDefaults.INSTANCE
            val red = Paddings.symmetricPadding(weight, 4f, 0.0f, 2)
            val ripple = EditorChange.LOCAL
            val blue = ((composer as ComposerImpl).consume(ripple) as SaveState).labelStyle
            TextButtonComposable.text(
                contrastText,
                red,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                blue,
                composer,
                48,
                0,
                65532
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
