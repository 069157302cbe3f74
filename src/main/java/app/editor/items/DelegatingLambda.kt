/*
 * One composable lambda class serves two label shapes, and the constructor used decides which.
 * Kind 0 holds a Modifier and forwards the color to FullScreenDialogHelper.valueLabel. Kind 1
 * holds a String and draws it with TextButtonComposable.text, in that color and with the label
 * style from EditorChange.LOCAL. invoke only delegates to renderContent.
 */
package app.editor.items

import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import app.ui.compose.ComposeRuntime
import ui.LayoutModifierDefaults
import ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.swipe.TextButtonComposable
import material.SaveState
import material.EditorChange
import dialogs.FullScreenDialogHelper
import com.bumptech.glide.Paddings
import app.ui4.labelStyle

class DelegatingLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {

    /**
     * Set to 0 by the Modifier constructor and 1 by the String constructor. renderContent casts
     * content by this value, so kind and the type of content must stay in step.
     */
    val kind: Int
    val color: Long
    val flags: Int
    val content: Any

    constructor(color: Long, content: Modifier, flags: Int) : super(2) {
        this.kind = 0
        this.color = color
        this.content = content
        this.flags = flags
    }

    constructor(content: String, color: Long, flags: Int) : super(2) {
        this.kind = 1
        this.content = content
        this.color = color
        this.flags = flags
    }

    fun renderContent(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                val brush = content as Modifier
                // Kind 0 has no skip check of its own. It passes the stored flags, with the lowest
                // bit set, through updateChangedFlags to the helper.
                val dimens = ComposeRuntime.updateChangedFlags(this.flags or 1)
                FullScreenDialogHelper.valueLabel(color, brush, composer, dimens)
            }

            else -> {
                // Kind 1 tests the incoming flags here, while the text call below gets bits
                // derived from the stored flags.
                if (flags and 0xb != 2 || !(composer as ComposerImpl).skipping) {
                    val ripple = EditorChange.LOCAL
                    val blue = ((composer as ComposerImpl).consume(ripple) as SaveState).labelStyle
                    val weight = LayoutModifierDefaults.INSTANCE
                    val red = Paddings.edgePadding(weight, 0.0f, 4f, 0.0f, 0.0f, 13)
                    // The changed argument is the stored flags shifted into new positions. For
                    // example, stored flags 0x400 give (2 and 0xe) or 0x30 or (16 and 0x380) =
                    // 0x32.
                    TextButtonComposable.text(
                        content as String,
                        red,
                        color,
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
                        (this.flags shr 9 and 0xe) or 0x30 or (this.flags shr 6 and 0x380),
                        0,
                        65528
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    override fun invoke(composer: Composer, flags: Int): Unit {
        return renderContent(composer, flags)
    }
}
