package app.editor.config2

import android.opengl.GLES20
import app.matrix.FloatRect

/**
 * A textured rectangle (four interleaved x, y, u, v vertices drawn as a strip). enable binds its
 * vertices to a program's attributes, draw draws it, disable unbinds them; setShape places it over a
 * rect of the region that the target covers.
 */
open class GlRect : GlShape {
    private var program: GlProgram? = null

    constructor() : super(false)

    constructor(isStatic: Boolean) : super(isStatic)

    constructor(vertices: FloatArray, isStatic: Boolean) : super(vertices, isStatic)

    /** Places the rect over [shape], given in the coordinates of [textureRegion], the area the target shows. */
    fun setShape(shape: FloatRect, textureRegion: FloatRect) {
        val width = textureRegion.width()
        val height = textureRegion.height()
        val left = (shape.left - textureRegion.left) / width * 2f - 1f
        val right = (shape.right - textureRegion.left) / width * 2f - 1f
        val top = 1f - (shape.top - textureRegion.top) / height * 2f
        val bottom = 1f - (shape.bottom - textureRegion.top) / height * 2f
        setVertices(floatArrayOf(left, top, 0f, 1f, left, bottom, 0f, 0f, right, top, 1f, 1f, right, bottom, 1f, 0f))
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

    fun begin() = enable(program ?: error("No program set"))

    fun end() {
        draw()
        disable()
    }
}
