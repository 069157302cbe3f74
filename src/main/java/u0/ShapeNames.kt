package u0

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.dp

// Binding (README, "The Compose binding"): foundation's corner shapes under u0 in compiled form:
// ShapeCopies.b a CornerBasedShape's copy with the start corners given (defaults mask 6: the end
// corners kept; a null corner is kept too), c_2(dp) a CornerSize.


fun c_2(size: Float): CornerSize = CornerSize(size.dp)


object ShapeCopies {
    /** A corner shape's copy with its start corners given (defaults mask 6: the end corners kept; a null corner is kept too). */
    @JvmStatic
    fun b(shape: CornerBasedShape, topStart: CornerSize?, topEnd: CornerSize?, bottomStart: CornerSize?, defaults: Int): CornerBasedShape =
        shape.copy(
            topStart = topStart ?: shape.topStart,
            topEnd = if ((defaults and 2) != 0 || topEnd == null) shape.topEnd else topEnd,
            bottomEnd = shape.bottomEnd,
            bottomStart = bottomStart ?: shape.bottomStart,
        )
}
