package programs

import android.opengl.GLES20
import app.editor.config2.GlProgram
import app.editor.config2.VertexShader
import gl.FragmentShader
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * The GL program with which the JPEG saver turns a rendered chunk into the encoder's input: the
 * chunk is drawn transposed (its rows become the target's columns, so the target is chunkHeight x
 * chunkWidth) and each pixel is converted from RGB to full-range YCbCr (JFIF), Y, Cb, Cr in r, g, b.
 */
class GlProgramShiftOrderAndConvertToYUV : GlProgram(VertexShader(VERTEX_SHADER), FragmentShader(FRAGMENT_SHADER)) {
    /** The location of u_image; -1 until the caller looks it up. */
    @JvmField
    var imageUniformHandle = -1

    fun useProgram() = use()

    /** Draws the bound input over the whole current viewport. */
    fun blitToViewPort() {
        val position = getAttributeLocation("a_position", true)
        val texCoord = getAttributeLocation("a_texCoord", true)
        QUAD.position(0)
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, QUAD)
        GLES20.glEnableVertexAttribArray(position)
        QUAD.position(2)
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, QUAD)
        GLES20.glEnableVertexAttribArray(texCoord)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(position)
        GLES20.glDisableVertexAttribArray(texCoord)
    }

    override fun resetLocations() {
        imageUniformHandle = -1
    }

    private companion object {
        const val VERTEX_SHADER = "attribute vec4 a_position;\nattribute vec4 a_texCoord;\n" +
            "varying vec2 v_texCoord;\nvoid main() {\n  gl_Position = a_position;\n  v_texCoord = a_texCoord.yx;\n}\n"
        const val FRAGMENT_SHADER = "precision mediump float;\nuniform #INPUT_TYPE u_image;\n" +
            "varying vec2 v_texCoord;\nvoid main() {\n" +
            "  vec4 c = texture2D(u_image, v_texCoord);\n" +
            "  float y = dot(c.rgb, vec3(0.299, 0.587, 0.114));\n" +
            "  float cb = dot(c.rgb, vec3(-0.168736, -0.331264, 0.5)) + 0.5;\n" +
            "  float cr = dot(c.rgb, vec3(0.5, -0.418688, -0.081312)) + 0.5;\n" +
            "  gl_FragColor = vec4(y, cb, cr, 1.0);\n}\n"

        /** x, y, u, v of the four corners, as a triangle strip. */
        val QUAD: FloatBuffer = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
            put(floatArrayOf(-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f))
            position(0)
        }
    }
}
