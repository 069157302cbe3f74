package programs

import android.graphics.RectF
import buffers.Buffers
import drawables.VertexDrawable
import java.nio.FloatBuffer

/** A GL program (app.lambda.SwitchLambda's kind 9 draws with one). */
open class Program

/**
 * A GL program that draws a texture over 2D shapes (app.lambda.SwitchLambda, kind 9): its handles,
 * the texture transform, the draw hooks, and the texture coordinates worked out for the last
 * drawn shape (its version and bounds).
 */
class TextureProgram(
    val mvpHandle: Handle,
    val positionHandle: Handle,
    val textureCoordsHandle: Handle?,
    val textureTransformHandle: Handle?,
) : Program() {
    var drawHook: DrawHook? = null

    val textureTransform: FloatArray = floatArrayOf(1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f)

    var lastDrawable: VertexDrawable? = null

    var lastDrawableVersion: Int = -1

    val lastDrawableBounds: RectF = RectF()

    var textureCoords: FloatBuffer = Buffers.floatBuffer(8)

    /** A shader variable's location: a uniform's or a vertex attribute's. */
    class Handle(val uniformLocation: Int, val attribLocation: Int)

    /** Runs before and after each draw. */
    interface DrawHook {
        fun onPreDraw()

        fun onPostDraw()
    }
}
