package app.math

import kotlin.math.roundToInt

/** The effect sliders' value steps (FloatEmitter). */
object MathUtils {
    /** A slider's value as whole steps: 3.4 gives 3, 3.5 gives 4. */
    fun scale(value: Float): Int = value.roundToInt()
}

/** A laid-out node's size as the rectangle it covers in its own coordinates. */
fun toRect(size: androidx.compose.ui.geometry.Size): androidx.compose.ui.geometry.Rect =
    androidx.compose.ui.geometry.Rect(androidx.compose.ui.geometry.Offset.Zero, size)
