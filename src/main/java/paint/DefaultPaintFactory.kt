/*
 * Creates a new Paint on each call, with bitmap filtering and antialiasing on and fill style set.
 */
package paint

import android.graphics.Paint

class DefaultPaintFactory : () -> Paint {
    companion object { val INSTANCE = DefaultPaintFactory() }

    override fun invoke() = Paint().apply {
        isFilterBitmap = true
        isAntiAlias = true
        style = Paint.Style.FILL
    }
}
