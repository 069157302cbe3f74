package vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

// Binding (README, "The Compose binding"): Compose's ImageVector and its builder (sizes in dp).

typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector

class ImageVectorBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float) {
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight)

    fun build(): ImageVector = builder.build()

    companion object {
        /** ImageVector.Builder.addPath in compiled form: fill type 0 non-zero (1 even-odd), stroke cap 0 butt; the nodes come as a raw list. */
        @JvmStatic
        fun addPath(
            builder: ImageVectorBuilder, pathData: List<*>, fillType: Int, fill: Brush?,
            strokeLineWidth: Float, strokeLineCap: Int, strokeLineMiter: Float,
        ) {
            @Suppress("UNCHECKED_CAST")
            builder.builder.addPath(
                pathData as List<PathNode>,
                pathFillType = if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
                fill = fill,
                strokeLineWidth = strokeLineWidth,
                strokeLineCap = if (strokeLineCap == 1) StrokeCap.Round else if (strokeLineCap == 2) StrokeCap.Square else StrokeCap.Butt,
                strokeLineMiter = strokeLineMiter,
            )
        }
    }
}
