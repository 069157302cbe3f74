package Qd

import app.matrix.FloatRect
import kotlin.math.min

/** Rect geometry of the preview (obfuscated name, as RoxSaveOperation.showTextureInPreview calls it). */
object b_2 {
    /**
     * A pooled rect of width x height scaled to fit inside a container of containerWidth x
     * containerHeight and centered in it, the aspect kept (1000 x 500 in 400 x 400 gives
     * 0, 100, 400, 300).
     */
    @JvmStatic
    fun g(width: Float, height: Float, containerWidth: Int, containerHeight: Int): FloatRect {
        val scale = min(containerWidth / width, containerHeight / height)
        val fittedWidth = width * scale
        val fittedHeight = height * scale
        val left = (containerWidth - fittedWidth) / 2f
        val top = (containerHeight - fittedHeight) / 2f
        return FloatRect.obtain(left, top, left + fittedWidth, top + fittedHeight)
    }
}
