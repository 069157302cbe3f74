package R0

// Binding (README, "The Compose binding"): Compose graphics names under the obfuscated
// package R0: L_2 a Shape, o_2 a Brush, O_2 a SolidColor brush.

typealias L_2 = androidx.compose.ui.graphics.Shape

typealias o_2 = androidx.compose.ui.graphics.Brush

typealias O_2 = androidx.compose.ui.graphics.SolidColor

// s_2 a Color; s_2(color) is the colour boxed as an object (Kotlin keeps it as the colour itself).
typealias s_2 = androidx.compose.ui.graphics.Color

fun s_2(color: androidx.compose.ui.graphics.Color): androidx.compose.ui.graphics.Color = color

/** s_2.b(color, alpha): the colour with the given alpha (Color.copy). */
fun androidx.compose.ui.graphics.Color.Companion.b(color: androidx.compose.ui.graphics.Color, alpha: Float): androidx.compose.ui.graphics.Color =
    color.copy(alpha = alpha)

/** The colour of a packed value (compiled form passes a colour as its packed long), boxed. */
fun s_2(packed: Long): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(packed.toULong())
