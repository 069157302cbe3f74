package drawables

import java.nio.FloatBuffer

/** Something GL draws from a vertex array: its coordinates per vertex, the array, and a version that changes with it. */
abstract class VertexDrawable {
    var version: Int = 0

    abstract fun coordsPerVertex(): Int

    abstract fun vertexArray(): FloatBuffer

    abstract fun draw()
}
