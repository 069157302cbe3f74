package shapes

import android.opengl.GLES20
import drawables.VertexDrawable
import java.nio.FloatBuffer

/** A 2D shape: two coordinates per vertex. */
abstract class Shape2d : VertexDrawable() {
    override fun coordsPerVertex(): Int = 2
}

/** A 2D shape held in a buffer of x, y pairs, drawn as a triangle strip. */
open class BufferedShape2d(val vertices: FloatBuffer) : Shape2d() {
    override fun vertexArray(): FloatBuffer = vertices

    override fun draw() {
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertices.limit() / coordsPerVertex())
    }
}
