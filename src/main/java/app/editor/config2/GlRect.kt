package app.editor.config2

import android.graphics.Matrix
import android.graphics.RectF
import android.opengl.GLES20

/**
 * A textured rectangle (four interleaved x, y, u, v vertices drawn as a strip). enable binds its
 * vertices to a program's attributes, draw draws it, disable unbinds them; setShape places it over a
 * rect of the region that the target covers.
 */
open class GlRect : GlShape {
    private var program: GlProgram? = null

    constructor() : super(false)

    constructor(isStatic: Boolean) : super(isStatic)

    /** [textured]: the shape's isStatic flag, under the name that the tool panel factory passes it by. */
    constructor(vertices: FloatArray, textured: Boolean) : super(vertices, textured)

    /** Places the rect over [shape], given in the coordinates of [textureRegion], the area the target shows. */
    fun setShape(shape: RectF, textureRegion: RectF) {
        val width = textureRegion.width()
        val height = textureRegion.height()
        val left = (shape.left - textureRegion.left) / width * 2f - 1f
        val right = (shape.right - textureRegion.left) / width * 2f - 1f
        val top = 1f - (shape.top - textureRegion.top) / height * 2f
        val bottom = 1f - (shape.bottom - textureRegion.top) / height * 2f
        setCorners(floatArrayOf(left, top, left, bottom, right, top, right, bottom))
    }

    /**
     * Places the rect over [shape] in a target of [contextWidth] x [contextHeight], turned by [angle]
     * degrees (counter-clockwise) around the target's centre.
     */
    fun setRotatedShape(shape: RectF, contextWidth: Float, contextHeight: Float, angle: Float) {
        setShape(shape, RectF(0f, 0f, contextWidth, contextHeight))
        val radians = Math.toRadians(angle.toDouble())
        val cos = Math.cos(radians).toFloat()
        val sin = Math.sin(radians).toFloat()
        val vertices = FloatArray(16)
        buffer.position(0)
        buffer.get(vertices)
        buffer.position(0)
        val corners = FloatArray(8)
        for (i in 0 until 4) {
            val x = vertices[i * 4] * contextWidth
            val y = vertices[i * 4 + 1] * contextHeight
            corners[i * 2] = (x * cos - y * sin) / contextWidth
            corners[i * 2 + 1] = (x * sin + y * cos) / contextHeight
        }
        setCorners(corners)
    }

    /** Corners as x, y pairs in the order top-left, bottom-left, top-right, bottom-right, in clip space. */
    private fun setCorners(corners: FloatArray) {
        setVertices(
            floatArrayOf(
                corners[0], corners[1], 0f, 1f,
                corners[2], corners[3], 0f, 0f,
                corners[4], corners[5], 1f, 1f,
                corners[6], corners[7], 1f, 0f,
            )
        )
        if (bufferId != -1) {
            uploadBuffer()
        }
    }

    /** The program that begin binds. */
    fun setShape(program: GlProgram) {
        this.program = program
    }

    fun enable(program: GlProgram) {
        this.program = program
        draw(program)
    }

    fun bindProgram(program: GlProgram) = enable(program)

    fun draw() {
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    fun drawGeometry() = draw()

    fun disable() = disableAttribs()

    fun unbind() = disable()

    /**
     * The layer combine's names: places the rect over [shape]'s corners mapped by [matrix], in the
     * coordinates of [region], the area the target shows; binds, draws and unbinds.
     */
    fun set(shape: RectF, matrix: Matrix?, region: RectF) {
        val corners = floatArrayOf(shape.left, shape.top, shape.left, shape.bottom, shape.right, shape.top, shape.right, shape.bottom)
        matrix?.mapPoints(corners)
        for (i in 0 until 4) {
            corners[2 * i] = (corners[2 * i] - region.left) / region.width() * 2f - 1f
            corners[2 * i + 1] = 1f - (corners[2 * i + 1] - region.top) / region.height() * 2f
        }
        setCorners(corners)
    }

    fun glDrawOnto(program: GlProgram) = enable(program)

    fun glDraw() = draw()

    fun glUnbind() = disable()

    fun begin() = enable(program ?: error("No program set"))

    fun end() {
        draw()
        disable()
    }
}
