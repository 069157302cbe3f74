// Stand-in for Coil's internal Dimension.toPx (coil.size, internal to coil-base), for ImageTask's
// decoder: a pixel dimension is its pixels; an undefined one is as small (FILL) or as large (FIT)
// as can be, so the source's own side decides.
package dimension

import coil.size.Dimension
import coil.size.Scale

object Dimensions {
    fun toPx(dimension: Dimension, scale: Scale): Int = when (dimension) {
        is Dimension.Pixels -> dimension.px
        else -> when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }
}
