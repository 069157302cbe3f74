package app.video.program

import android.opengl.GLES20
import app.video.texture.GlTexture2
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * The GL program that draws a texture over the whole viewport. begin() puts the program in use (it
 * is compiled and linked at its first use on the GL thread); end() binds the input texture and
 * draws the quad, so the texture may be set between the two.
 */
class GlProgramShapeDraw {
    var inputTexture: GlTexture2? = null

    private var programHandle = 0
    private var positionLocation = -1
    private var texCoordLocation = -1
    private var imageLocation = -1

    fun begin() {
        if (programHandle == 0) {
            programHandle = link(VERTEX_SHADER, FRAGMENT_SHADER)
            positionLocation = GLES20.glGetAttribLocation(programHandle, "a_position")
            texCoordLocation = GLES20.glGetAttribLocation(programHandle, "a_texCoord")
            imageLocation = GLES20.glGetUniformLocation(programHandle, "u_image")
        }
        GLES20.glUseProgram(programHandle)
    }

    fun end() {
        inputTexture?.bindTexture(imageLocation, GLES20.GL_TEXTURE0)
        QUAD.position(0)
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 16, QUAD)
        GLES20.glEnableVertexAttribArray(positionLocation)
        QUAD.position(2)
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 16, QUAD)
        GLES20.glEnableVertexAttribArray(texCoordLocation)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(positionLocation)
        GLES20.glDisableVertexAttribArray(texCoordLocation)
    }

    /** The GL context is gone: the program is made again at the next begin(). */
    fun onRelease() {
        if (programHandle != 0) {
            GLES20.glDeleteProgram(programHandle)
            programHandle = 0
        }
    }

    private companion object {
        const val VERTEX_SHADER = "attribute vec4 a_position;\nattribute vec2 a_texCoord;\n" +
            "varying vec2 v_texCoord;\nvoid main() {\n  gl_Position = a_position;\n  v_texCoord = a_texCoord;\n}\n"
        const val FRAGMENT_SHADER = "precision mediump float;\nuniform sampler2D u_image;\n" +
            "varying vec2 v_texCoord;\nvoid main() {\n  gl_FragColor = texture2D(u_image, v_texCoord);\n}\n"

        /** x, y, u, v of the four corners, as a triangle strip. */
        val QUAD: FloatBuffer = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
            put(floatArrayOf(-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f))
            position(0)
        }

        fun link(vertexSource: String, fragmentSource: String): Int {
            val program = GLES20.glCreateProgram()
            GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, vertexSource))
            GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource))
            GLES20.glLinkProgram(program)
            return program
        }

        fun compile(type: Int, source: String): Int {
            val shader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            return shader
        }
    }
}
