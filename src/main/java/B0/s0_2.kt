package B0

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * Binding (README, "The Compose binding"): Compose UI's vector PathBuilder as the compiled icon
 * code drives it: j moveTo, i lineTo, h horizontalLineTo, l verticalLineTo, g curveTo, f close;
 * a is the path's nodes.
 */
class s0_2(val kind: Int) {
    private val builder = PathBuilder()

    val a: List<PathNode>
        get() = builder.nodes

    fun j(x: Float, y: Float) {
        builder.moveTo(x, y)
    }

    fun i(x: Float, y: Float) {
        builder.lineTo(x, y)
    }

    fun h(x: Float) {
        builder.horizontalLineTo(x)
    }

    fun l(y: Float) {
        builder.verticalLineTo(y)
    }

    fun g(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        builder.curveTo(x1, y1, x2, y2, x3, y3)
    }

    fun f() {
        builder.close()
    }
}
