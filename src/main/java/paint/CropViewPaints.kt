package paint

import android.graphics.Paint

/**
 * The paints of the crop aspect and mask views: each a new anti-aliased fill paint.
 */
object CropViewPaints {
    @JvmField
    val ASPECT: () -> Paint = DefaultPaintFactory.INSTANCE

    @JvmField
    val MASK: () -> Paint = DefaultPaintFactory.INSTANCE
}
