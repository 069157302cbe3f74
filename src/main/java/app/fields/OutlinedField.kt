package app.fields

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.material3.TextFieldColors
import app.ui3.OutlinedFieldBody

/**
 * The panels' outlined text field (AppContextHolder.textField; its restart is app.ui3.TextFieldWrapper):
 * [value] in a core text field whose edits go to [onValueChange] and focus changes to
 * [onFocusChange], decorated by OutlinedFieldBody (material3's decoration box with the placeholder,
 * icons, [shape] and [colors]); one line when [singleLine], else at most [maxLines].
 */
@Composable
fun OutlinedField(
    value: TextFieldValue, onValueChange: (Any?) -> Any?, onFocusChange: (Any?) -> Any?, modifier: Modifier,
    placeholder: Function2<Composer, Int, Unit>?, leadingIcon: Function2<Composer, Int, Unit>?, trailingIcon: Function2<Composer, Int, Unit>?,
    visualTransformation: VisualTransformation, singleLine: Boolean, maxLines: Int, interactionSource: MutableInteractionSource,
    shape: Shape, colors: TextFieldColors,
) {
    val body = OutlinedFieldBody(value, singleLine, visualTransformation, interactionSource, placeholder, leadingIcon, trailingIcon, shape, colors, 0, 0)
    BasicTextField(
        value,
        { onValueChange(it) },
        modifier.onFocusChanged { onFocusChange(it) },
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        decorationBox = body.asDecoration(),
    )
}

// The compiled decoration lambda as the decoration box's function type (its erased form).
@Suppress("UNCHECKED_CAST")
private fun <T> Any.asDecoration(): T = this as T
