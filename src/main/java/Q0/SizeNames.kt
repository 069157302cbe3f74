@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Q0

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

// Binding (README, "The Compose binding"): Compose's Size under Q0.f_2, packed in a Long: a its
// packed value; on the companion d(packed) and b(packed) its width and height. Rect.g(x, y) is
// Rect.translate.

typealias f_2 = Size

val f_2.a: Long get() = packedValue

fun Size.Companion.d(packed: Long): Float = Size(packed).width

fun Size.Companion.b(packed: Long): Float = Size(packed).height

fun Rect.g(x: Float, y: Float): Rect = translate(x, y)
