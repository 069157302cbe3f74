/*
 * Hands a text field call on to FieldCalls, which passes it to OutlinedField; the call already
 * carries its composer and change masks. The defaults mask is dropped, so each parameter must have
 * a real value, because no default is filled in later.
 */
package app.fields

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/** The panels' outlined text field in compiled form (OutlinedField), as app.ui3.TextFieldWrapper calls it. */
object AppContextHolder {
    /**
     * The changed and changed1 masks go through as they are, so OutlinedField reads the same
     * change information that the caller sent.
     */
    fun textField(
        value: TextFieldValue, onValueChange: (Any?) -> Any?, onFocusChange: (Any?) -> Any?, modifier: Modifier,
        placeholder: Function2<Composer, Int, Unit>?, leadingIcon: Function2<Composer, Int, Unit>?, trailingIcon: Function2<Composer, Int, Unit>?,
        visualTransformation: VisualTransformation, singleLine: Boolean, maxLines: Int, interactionSource: MutableInteractionSource,
        shape: Shape, colors: TextFieldColors, composer: Composer, changed: Int, changed1: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = FieldCalls.outlinedField(
        value, onValueChange, onFocusChange, modifier, placeholder, leadingIcon, trailingIcon, visualTransformation, singleLine, maxLines,
        interactionSource, shape, colors, composer, changed, changed1,
    )
}
