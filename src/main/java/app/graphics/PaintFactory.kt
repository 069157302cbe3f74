/*
 * Creates a new Paint with anti-aliasing and bitmap filtering on each call; both modes set the
 * same two flags, only in a different order.
 */
package app.graphics

import android.graphics.Paint

class PaintFactory(private val mode: Int) : () -> Paint {

    override fun invoke(): Paint = when (mode) {
        0 -> Paint().apply { isFilterBitmap = true; isAntiAlias = true }
        else -> Paint().apply { isAntiAlias = true; isFilterBitmap = true }
    }

    companion object {
        val smoothPaint = PaintFactory(0)
        val filteredPaint = PaintFactory(1)
    }
}
