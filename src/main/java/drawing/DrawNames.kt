package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/** Binding (README, "The Compose binding"): Compose's draw scope under drawing.MaterialTheme. */
typealias MaterialTheme = DrawScope

private fun offset(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/**
 * `drawCircle(color, radius, center, alpha, style, ...)` in its defaults-mask form: bit 4 the
 * default centre (the scope's centre), bit 8 the default alpha (1), bit 16 the default style (fill).
 */
fun DrawScope.Companion.drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, alpha: Float, style: DrawStyle?, mask: Int) =
    scope.drawCircle(
        Color(color.toULong()), radius,
        if (mask and 4 != 0) scope.center else offset(center),
        if (mask and 8 != 0) 1.0f else alpha,
        if (mask and 16 != 0 || style == null) Fill else style,
    )

/** `drawCircle(brush, radius, ...)` in its defaults-mask form: centre, alpha and style as above. */
fun DrawScope.Companion.drawBrushCircle(scope: DrawScope, brush: Brush, radius: Float, style: DrawStyle?, mask: Int) =
    scope.drawCircle(brush, radius, scope.center, 1.0f, if (mask and 16 != 0 || style == null) Fill else style)

/** `drawLine(color, start, end, strokeWidth, cap, ...)` in its defaults-mask form; cap 0 butt, 1 round, 2 square. */
fun DrawScope.Companion.drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) =
    scope.drawLine(
        Color(color.toULong()), offset(start), offset(end), strokeWidth,
        if (mask and 16 != 0) StrokeCap.Butt else when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
    )

/** `MaterialTheme.modifier`: the empty Modifier that a composable's modifiers start from. */
val DrawScope.Companion.modifier: androidx.compose.ui.Modifier
    get() = androidx.compose.ui.Modifier
