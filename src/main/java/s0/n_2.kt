package s0

import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CoroutineScope

// Passes the request on to the parent, together with this node's layout coordinates.
class n_2(
    val b: p_2,
    val c: () -> Rect?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val node: b_2 = b
        // Prefers d as the parent and falls back to c.
        val parent = (node.d ?: node.c) as e_2?
        val coordinates = node.i() ?: return
        parent!!.f(coordinates, c)
    }
}
