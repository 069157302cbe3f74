package V0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Binding (README, "The Compose binding"): Compose UI's ImageVector.Builder as the compiled icon
 * code uses it: the sizes in dp as floats, a adds a filled path, b builds the vector.
 */
class d_2(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float) {
    private val builder = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight)

    fun b(): ImageVector = builder.build()

    companion object {
        /** fillType 0 non-zero, 1 even-odd; strokeLineCap 0 butt, 1 round, 2 square. */
        @JvmStatic
        fun a(
            builder: d_2, pathData: List<PathNode>, fillType: Int, fill: Brush?, strokeLineWidth: Float,
            strokeLineCap: Int, strokeLineMiter: Float,
        ) {
            builder.builder.addPath(
                pathData,
                pathFillType = if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
                fill = fill,
                strokeLineWidth = strokeLineWidth,
                strokeLineCap = when (strokeLineCap) {
                    1 -> StrokeCap.Round
                    2 -> StrokeCap.Square
                    else -> StrokeCap.Butt
                },
                strokeLineMiter = strokeLineMiter,
            )
        }

        /** The same, with the path's nodes in an untyped list (each a PathNode). */
        @JvmStatic
        @JvmName("aNodes")
        fun a(
            builder: d_2, pathData: ArrayList<Any>, fillType: Int, fill: Brush?, strokeLineWidth: Float,
            strokeLineCap: Int, strokeLineMiter: Float,
        ) = a(builder, pathData.map { it as PathNode }, fillType, fill, strokeLineWidth, strokeLineCap, strokeLineMiter)
    }
}
