package paths

import androidx.compose.ui.graphics.vector.PathBuilder

/**
 * Binding (README, "The Compose binding"): a vector path's builder (Compose's PathBuilder: curveTo,
 * lineTo, moveTo, close, nodes), started at its first point. The callers' first argument is 1 in every
 * call and is not read.
 */
object PathFactory {
    @JvmStatic
    fun start(kind: Int, x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)
}
