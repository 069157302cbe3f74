/*
 * Acts as the inner body of an outlined text field. Given the inner field composable, it forwards
 * the field text, enabled flag, transformation, interaction source, slots, padding and colors to
 * TextFieldDecoration.decorationBox. The stored flags and modifierFlags are repacked by shifting
 * and masking into the callee's changed masks.
 */
package app.ui3

import app.compose.indicator.ImageSourceCallback
import app.compose.indicator.TextFieldDecoration
import androidx.compose.ui.graphics.Shape as StrokeColor
import app.handlers.ComposableFunction3
import app.interaction.Modifier2
import app.text.FieldValue
import app.text.PanelState
import app.ui.compose.UiComposer
import app.ui.compose.UiComposerImpl
import com.bumptech.glide.e_2

class OutlinedFieldBody(
    val style: FieldValue,
    val enabled: Boolean,
    val transformation: PanelState,
    val interactionSource: Modifier2,
    val leading: Function2<UiComposer, Int, Unit>?,
    val trailing: Function2<UiComposer, Int, Unit>?,
    val label: Function2<UiComposer, Int, Unit>?,
    val contentPadding: StrokeColor,
    val shape: ImageSourceCallback,
    val flags: Int,
    val modifierFlags: Int,
) : ComposableFunction3<Function2<UiComposer, Int, Unit>, UiComposer, Int, Unit> {

    override fun invoke(p1: Function2<UiComposer, Int, Unit>, p2: UiComposer, p3: Int) {
        var changed = p3
        // When the caller left the change bits for p1 unset, the composer compares p1 itself and
        // records 4 for changed or 2 for unchanged. For example, p3=0 with a changed p1 gives 4,
        // whose 0x5B bits are not 0x12, so the body renders.
        if ((p3 and 0xE) == 0) {
            changed = changed or if ((p2 as UiComposerImpl).changed(p1)) 4 else 2
        }
        if ((changed and 0x5B) != 0x12 || !(p2 as UiComposerImpl).skipping()) {
            val decoration = TextFieldDecoration.instance
            val fieldText = this.style.annotatedText.text
            // This local shape shadows the field; the field is still passed separately as
            // this.shape.
            val shape = e_2.c(0f, 8, 1)
            val flags = this.flags shl 12
            val flags1 = this.modifierFlags shl 9
            // The bits for p1 move up three places to suit the callee's second parameter. For
            // example, changed=4 becomes 4 shl 3 = 0x20, which survives the 0x70 mask.
            decoration.decorationBox(fieldText, p1, true, enabled, transformation, interactionSource, false, null, leading, trailing, label, null, null, null, contentPadding, this.shape, shape, null, p2, changed shl 3 and 0x70 or 0xD80180 or (this.flags shr 15 and 0x1C00) or (this.flags shr 9 and 0xE000) or (this.modifierFlags shl 15 and 0x70000) or (flags and 0xE000000) or (flags and 0x70000000), (this.flags shr 18 and 0xE) or 0x6180C00 or (flags1 and 0xE000) or (flags1 and 0x70000), 0x21800)
        } else {
            (p2 as UiComposerImpl).skipToGroupEnd()
        }
    }
}
