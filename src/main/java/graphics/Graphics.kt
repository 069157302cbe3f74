package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

// Binding (part 23, README, "The Compose binding"): Compose graphics' Color, SolidColor and shapes.

typealias Color = androidx.compose.ui.graphics.Color

/** Color from its packed ARGB value (Compose's Color(Long)). */
fun Color(argb: Long): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(argb)

val androidx.compose.ui.graphics.Color.Companion.UNSPECIFIED: androidx.compose.ui.graphics.Color
    get() = Unspecified

fun androidx.compose.ui.graphics.Color.Companion.equalsValue(
    a: androidx.compose.ui.graphics.Color,
    b: androidx.compose.ui.graphics.Color,
): Boolean = a == b

typealias SolidBrush = androidx.compose.ui.graphics.SolidColor

object Shapes {
    @JvmField
    val RECTANGLE: Shape = RectangleShape
}

/** The transparent colour as a packed value (the asset library's compiled calls). */
val androidx.compose.ui.graphics.Color.Companion.TRANSPARENT: Long
    get() = Transparent.value.toLong()

/** The rectangle shape under the asset library's name. */
object Rectangles {
    @JvmField
    val RECTANGLE: Shape = RectangleShape
}

/** Offset.Zero, packed (DEFAULT), and the index that the Java callers read before it. */
object ColorValues {
    @JvmField
    val DEFAULT_INDEX: Int = 0

    @JvmField
    val DEFAULT: Long = 0L
}
