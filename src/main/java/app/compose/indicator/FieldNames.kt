@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.indicator

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.layout.Placeable

// Binding (README, "The Compose binding"): the text field layout's placement names
// (PlaceLayoutLambda): widthOrZero/heightOrZero and the label's vertical padding (fieldPadding, in
// dp) are material3's; calculateVerticalPosition is its placement without a label (a single line
// centred in the height, else at the top padding), private in material3 and reached by reflection.

/** The text field's measure policy values that its placement reads. */
class FieldMeasurePolicy(val singleLine: Boolean, val animationProgress: Float, val paddingValues: PaddingValues)

fun widthOrZero(placeable: Placeable?): Int = androidx.compose.material3.internal.widthOrZero(placeable)

fun heightOrZero(placeable: Placeable?): Int = androidx.compose.material3.internal.heightOrZero(placeable)

val fieldPadding: Float
    get() = androidx.compose.material3.TextFieldWithLabelVerticalPadding.value

private val verticalPosition by lazy {
    Class.forName("androidx.compose.material3.TextFieldKt").getDeclaredMethod(
        "placeWithoutLabel\$calculateVerticalPosition", Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Placeable::class.java,
    ).apply { isAccessible = true }
}

fun calculateVerticalPosition(singleLine: Boolean, height: Int, topPadding: Int, placeable: Placeable): Int =
    verticalPosition.invoke(null, singleLine, height, topPadding, placeable) as Int
