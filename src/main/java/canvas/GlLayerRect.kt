package canvas

import android.graphics.Matrix
import android.graphics.RectF
import app.editor.config2.GlProgram
import app.editor.config2.GlRect

/**
 * A layer's quad on the render target: its corners are a rect's corners, mapped by an optional
 * matrix, placed within the region the target shows (setShapePos) and within the region of the
 * texture (setTexturePos). The corner order is GlRect's: left top, left bottom, right top, right
 * bottom.
 */
class GlLayerRect : GlRect() {
    private val shapePos = floatArrayOf(-1f, 1f, -1f, -1f, 1f, 1f, 1f, -1f)
    private val texturePos = floatArrayOf(0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f)

    fun setShapePos(rect: RectF, matrix: Matrix?, bounds: RectF) {
        corners(rect, matrix, shapePos)
        for (i in 0 until 4) {
            shapePos[2 * i] = (shapePos[2 * i] - bounds.left) / bounds.width() * 2f - 1f
            shapePos[2 * i + 1] = 1f - (shapePos[2 * i + 1] - bounds.top) / bounds.height() * 2f
        }
        update()
    }

    fun setTexturePos(rect: RectF, matrix: Matrix?, bounds: RectF) {
        corners(rect, matrix, texturePos)
        for (i in 0 until 4) {
            texturePos[2 * i] = (texturePos[2 * i] - bounds.left) / bounds.width()
            texturePos[2 * i + 1] = 1f - (texturePos[2 * i + 1] - bounds.top) / bounds.height()
        }
        update()
    }

    /** The layer combine's names for [setShapePos] and [setTexturePos]. */
    fun setShape(rect: RectF, matrix: Matrix?, bounds: RectF) = setShapePos(rect, matrix, bounds)

    fun setTextureShape(rect: RectF, matrix: Matrix?, bounds: RectF) = setTexturePos(rect, matrix, bounds)

    fun enableAttributes(program: GlProgram) = enable(program)

    fun disableAttributes() = disable()

    private fun update() {
        setData(shapePos, texturePos)
        if (bufferId != -1) {
            uploadBuffer()
        }
    }

    private fun corners(rect: RectF, matrix: Matrix?, out: FloatArray) {
        out[0] = rect.left; out[1] = rect.top
        out[2] = rect.left; out[3] = rect.bottom
        out[4] = rect.right; out[5] = rect.top
        out[6] = rect.right; out[7] = rect.bottom
        matrix?.mapPoints(out)
    }
}
