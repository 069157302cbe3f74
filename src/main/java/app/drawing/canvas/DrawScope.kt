package app.drawing.canvas

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope as ComposeDrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.unit.Density

/** Binding (README, "The Compose binding"): Compose's draw scope under app.drawing.canvas. */
typealias DrawScope = ComposeDrawScope

/**
 * `drawRoundRect` in its defaults-mask form (color, topLeft, size, cornerRadius, alpha, mask): bit 2
 * a default topLeft (zero), bit 4 a default size (the scope's size less topLeft), bit 32 a default
 * alpha (1); the values are packed (`Color`, `Offset`, `Size`, `CornerRadius`).
 */
fun ComposeDrawScope.Companion.drawCircle(
    scope: ComposeDrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, alpha: Float, mask: Int,
) {
    val start = if (mask and 2 != 0) Offset.Zero else Offset(high(topLeft), low(topLeft))
    val extent = if (mask and 4 != 0) Size(scope.size.width - start.x, scope.size.height - start.y) else Size(high(size), low(size))
    scope.drawRoundRect(
        Color(color.toULong()), start, extent, CornerRadius(high(cornerRadius), low(cornerRadius)),
        alpha = if (mask and 32 != 0) 1.0f else alpha,
    )
}

private fun high(packed: Long) = Float.fromBits((packed shr 32).toInt())

private fun low(packed: Long) = Float.fromBits(packed.toInt())

/** A length in dp to pixels at the scope's density. */
fun Density.toPx(value: Float): Float = value * density

/** `DrawTransform.inset(left, top, right, bottom)`; negated values undo it. */
fun DrawTransform.scale(left: Float, top: Float, right: Float, bottom: Float) = inset(left, top, right, bottom)

/** A whole number of dp to pixels at the scope's density. */
fun Density.toPx(value: Int): Float = value * density

/** The scope's size, packed as `Size` packs it (width in the high 32 bits). */
fun ComposeDrawScope.size(): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)
