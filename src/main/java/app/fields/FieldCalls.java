/*
 * Calls the composable OutlinedField from Java, passing the composer and change masks by hand. The
 * class is package-private, so only classes in app.fields can reach it, such as
 * AppContextHolder.textField.
 */
package app.fields;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** OutlinedField with the composer passed by hand (only Java can pass it to a composable). */
final class FieldCalls {
    /**
     * The private constructor stops this holder of one static method from being instantiated.
     */
    private FieldCalls() {
    }

    /**
     * The raw Function1 and Function2 types take the Kotlin lambdas without generic checks, and
     * the arguments keep OutlinedField's order.
     */
    static void outlinedField(TextFieldValue value, Function1 onValueChange, Function1 onFocusChange, Modifier modifier,
            Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, VisualTransformation visualTransformation,
            boolean singleLine, int maxLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors,
            Composer composer, int changed, int changed1) {
        // OutlinedFieldKt is the JVM class that holds the top-level functions of OutlinedField.kt.
        OutlinedFieldKt.OutlinedField(value, onValueChange, onFocusChange, modifier, placeholder, leadingIcon, trailingIcon,
                visualTransformation, singleLine, maxLines, interactionSource, shape, colors, composer, changed, changed1);
    }
}
