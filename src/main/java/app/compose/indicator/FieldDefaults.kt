package app.compose.indicator

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

/** material3's TextFieldColors (the text field's container and decoration). */
typealias FieldColors = androidx.compose.material3.TextFieldColors

/**
 * Binding (README, "The Compose binding"): material3's TextFieldDefaults in compiled form, as its
 * restart lambdas call it (ComposableInvoker, ComposableRestarter, ComposableBinder): Container is
 * its container box, DecorationBox its decoration around the inner field.
 */
object FieldDefaults {
    fun Container(
        enabled: Boolean, isError: Boolean, interactionSource: InteractionSource, colors: FieldColors, shape: Shape,
        composer: Composer, changed: Int, defaults: Int,
    ) = TextFieldCalls.container(enabled, isError, interactionSource, colors, shape, composer, changed, defaults)

    fun DecorationBox(
        value: String, innerTextField: Function2<*, *, *>, enabled: Boolean, singleLine: Boolean, transformation: VisualTransformation,
        interactionSource: InteractionSource, isError: Boolean, label: Function2<*, *, *>, placeholder: Function2<*, *, *>,
        leading: Function2<*, *, *>, trailing: Function2<*, *, *>, prefix: Function2<*, *, *>, suffix: Function2<*, *, *>,
        supporting: Function2<*, *, *>, shape: Shape, colors: FieldColors, contentPadding: PaddingValues, container: Function2<*, *, *>,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextFieldCalls.decorationBox(
        value, innerTextField, enabled, singleLine, transformation, interactionSource, isError, label, placeholder, leading, trailing,
        prefix, suffix, supporting, shape, colors, contentPadding, container, composer, changed, changed1, defaults,
    )
}
