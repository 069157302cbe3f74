package Q0

// Binding (README, "The Compose binding"): Compose geometry under the obfuscated package Q0:
// e_2 a RoundRect, whose e, f, g and h are its top-left, top-right, bottom-right and bottom-left
// corner radii; a_2.b and a_2.c a corner radius' x and y.

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect

typealias e_2 = RoundRect

val RoundRect.e: CornerRadius
    get() = topLeftCornerRadius

val RoundRect.f: CornerRadius
    get() = topRightCornerRadius

val RoundRect.g: CornerRadius
    get() = bottomRightCornerRadius

val RoundRect.h: CornerRadius
    get() = bottomLeftCornerRadius

object a_2 {
    @JvmStatic
    fun b(radius: CornerRadius): Float = radius.x

    @JvmStatic
    fun c(radius: CornerRadius): Float = radius.y
}
