package R0

import androidx.compose.ui.geometry.Rect

// Binding (README, "The Compose binding"): Compose's Path under R0: C_2 a Path, g_2 its Android
// form (a its platform path, d a matrix to transform it with; b(rect) adds a rectangle, e(x, y)
// moves to a point, d(x, y) draws a line to one).

typealias C_2 = androidx.compose.ui.graphics.Path

typealias g_2 = androidx.compose.ui.graphics.AndroidPath

val g_2.a: android.graphics.Path get() = internalPath

val g_2.d: android.graphics.Matrix get() = android.graphics.Matrix()

fun g_2.b(rect: Rect) = addRect(rect)

fun g_2.e(x: Float, y: Float) = moveTo(x, y)

fun g_2.d(x: Float, y: Float) = lineTo(x, y)
