/*
 * Forwards to material3's text field pieces in their compiled form, where each composable takes
 * the composer, its change masks and, where present, a defaults mask as trailing arguments. Each
 * method passes its arguments on unchanged and in order, so callers must already hold them in that
 * compiled layout.
 */
package app.compose.indicator;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Binding (README, "The Compose binding"): material3's TextFieldDefaults and the text field's layout with the composer passed by hand (FieldDefaults, ComponentContent). */
final class TextFieldCalls {
    /**
     * No instances: the class only groups static calls.
     */
    private TextFieldCalls() {
    }

    static void container(boolean enabled, boolean isError, InteractionSource interactionSource, TextFieldColors colors, Shape shape,
            Composer composer, int changed, int defaults) {
        // TextFieldDefaults is a Kotlin object, so Java reaches its members through the INSTANCE
        // singleton.
        TextFieldDefaults.INSTANCE.ContainerBox(enabled, isError, interactionSource, colors, shape, composer, changed, defaults);
    }

    @SuppressWarnings({"unchecked", "rawtypes", "deprecation"})
    static void decorationBox(String value, Function2 innerTextField, boolean enabled, boolean singleLine, VisualTransformation transformation,
            InteractionSource interactionSource, boolean isError, Function2 label, Function2 placeholder, Function2 leading, Function2 trailing,
            Function2 prefix, Function2 suffix, Function2 supporting, Shape shape, TextFieldColors colors, PaddingValues contentPadding,
            Function2 container, Composer composer, int changed, int changed1, int defaults) {
        // The 18 value parameters need two change masks, changed and changed1, and defaults is
        // passed on as given.
        TextFieldDefaults.INSTANCE.DecorationBox(value, innerTextField, enabled, singleLine, transformation, interactionSource, isError, label,
                placeholder, leading, trailing, prefix, suffix, supporting, shape, colors, contentPadding, container, composer, changed, changed1,
                defaults);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void textFieldLayout(Modifier modifier, Function2 textField, Function2 label, Function3 placeholder, Function2 leading, Function2 trailing,
            Function2 prefix, Function2 suffix, boolean singleLine, float animationProgress, Function2 container, Function2 supporting,
            PaddingValues paddingValues, Composer composer, int changed, int changed1) {
        // TextFieldLayout takes no defaults mask, only two change masks for its 13 parameters;
        // ComponentContent reaches it through here.
        TextFieldKt.TextFieldLayout(modifier, textField, label, placeholder, leading, trailing, prefix, suffix, singleLine, animationProgress,
                container, supporting, paddingValues, composer, changed, changed1);
    }
}
