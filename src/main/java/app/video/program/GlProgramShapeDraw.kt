package app.video.program

import android.opengl.GLES20
import app.editor.config2.GlProgram
import app.editor.config2.VertexShader
import app.video.texture.GlTexture2
import gl.FragmentShader
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * The GL program that draws a texture on a shape. A GlRect binds its vertices to it; on its own,
 * begin() puts it in use and end() draws the texture over the whole viewport. The input texture is
 * bound as soon as it is set.
 */
class GlProgramShapeDraw : GlProgram(VertexShader(VERTEX_SHADER), FragmentShader(FRAGMENT_SHADER)) {
    private var imageLocation = -1

    var inputTexture: GlTexture2? = null
        set(value) {
            field = value
            if (value != null) {
                use()
                if (imageLocation == -1) {
                    imageLocation = getUniform("u_image")
                }
                value.bindTexture(imageLocation, GLES20.GL_TEXTURE0)
            }
        }

    /** The layer combine's name for setting [inputTexture]. */
    fun setTexture(texture: GlTexture2) {
        inputTexture = texture
    }

    fun begin() {
        use()
    }

    fun end() {
        val position = getAttributeLocation("a_position", true)
        val texCoord = getAttributeLocation("a_texCoord", false)
        val quad = QUAD.duplicate()
        quad.position(0)
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad)
        GLES20.glEnableVertexAttribArray(position)
        if (texCoord >= 0) {
            quad.position(2)
            GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, quad)
            GLES20.glEnableVertexAttribArray(texCoord)
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(position)
        if (texCoord >= 0) {
            GLES20.glDisableVertexAttribArray(texCoord)
        }
    }

    override fun resetLocations() {
        imageLocation = -1
    }

    private companion object {
        const val VERTEX_SHADER = "attribute vec4 a_position;\nattribute vec4 a_texCoord;\n" +
            "varying vec2 v_texCoord;\nvoid main() {\n  gl_Position = a_position;\n  v_texCoord = a_texCoord.xy;\n}\n"
        const val FRAGMENT_SHADER = "precision mediump float;\nuniform #INPUT_TYPE u_image;\n" +
            "varying vec2 v_texCoord;\nvoid main() {\n  gl_FragColor = texture2D(u_image, v_texCoord);\n}\n"

        /** x, y, u, v of the four corners, as a triangle strip. */
        val QUAD: FloatBuffer = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
            put(floatArrayOf(-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f))
            position(0)
        }
    }

    /** The filter previews' names: the input sampler's type (external or 2D) and [setTexture]. */
    fun setUseExternalTexture(external: Boolean) = setupProgram(external)

    fun setUniformTexture(texture: GlTexture2) = setTexture(texture)
}
