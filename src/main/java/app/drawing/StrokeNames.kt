package app.drawing

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Binding: Compose's `Stroke(width, miter, cap, join, pathEffect)` in its defaults-mask form: bit 2
 * the default miter, bit 4 the default cap (butt), bit 8 the default join (miter), bit 16 no path
 * effect; cap 0 butt, 1 round, 2 square; join 0 miter, 1 round, 2 bevel.
 */
fun Stroke(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int): Stroke = Stroke(
    width,
    if (mask and 2 != 0) Stroke.DefaultMiter else miter,
    if (mask and 4 != 0) StrokeCap.Butt else when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
    if (mask and 8 != 0) StrokeJoin.Miter else when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
    if (mask and 16 != 0) null else pathEffect,
)
