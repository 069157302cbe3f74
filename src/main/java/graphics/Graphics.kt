package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

// Binding (README, "The Compose binding"): Compose graphics' Color, SolidColor and shapes.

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

    /** The shape that a background takes without one given (app.actions2's timeline ruler). */
    @JvmField
    val DEFAULT: Shape = RectangleShape
}

/** A colour with another alpha (Color.copy(alpha)), as app.actions2's timeline lambda calls it. */
object Colors {
    @JvmStatic
    fun withAlpha(color: androidx.compose.ui.graphics.Color, alpha: Float): androidx.compose.ui.graphics.Color = color.copy(alpha = alpha)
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
