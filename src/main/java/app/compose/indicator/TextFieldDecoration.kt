package app.compose.indicator

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

/** Binding (README, "The Compose binding"): material3's TextFieldColors under app/ui3's name. */
typealias ImageSourceCallback = FieldColors

/**
 * Binding (README, "The Compose binding"): material3's TextFieldDefaults.DecorationBox in compiled
 * form as app/ui3's outlined field calls it (its slots may be null).
 */
class TextFieldDecoration private constructor() {
    fun decorationBox(
        value: String, innerTextField: Function2<*, *, *>, enabled: Boolean, singleLine: Boolean, transformation: VisualTransformation,
        interactionSource: InteractionSource, isError: Boolean, label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?,
        leading: Function2<*, *, *>?, trailing: Function2<*, *, *>?, prefix: Function2<*, *, *>?, suffix: Function2<*, *, *>?,
        supporting: Function2<*, *, *>?, shape: Shape, colors: FieldColors, contentPadding: PaddingValues, container: Function2<*, *, *>?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextFieldCalls.decorationBox(
        value, innerTextField, enabled, singleLine, transformation, interactionSource, isError, label, placeholder, leading, trailing,
        prefix, suffix, supporting, shape, colors, contentPadding, container, composer, changed, changed1, defaults,
    )

    companion object {
        val instance = TextFieldDecoration()
    }
}
