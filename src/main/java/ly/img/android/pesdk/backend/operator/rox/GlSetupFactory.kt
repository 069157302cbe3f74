/*
 * Builds GL resources on demand, chosen by an id fixed at construction. Id 1 gives a shader
 * program that sharpens or blurs. Every other id gives a new 1×1 frame buffer texture with linear
 * filtering and clamp-to-edge wrapping. The companion object holds the four shared instances, and
 * each invoke() call creates a new object rather than reusing one.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.opengl.GLES20
import gl.FragmentShader
import app.editor.config2.VertexShader
import shader.ShaderProgram
import app.video.texture.GlFrameBufferTexture

internal class GlSetupFactory<T : Any>(
    private val id: Int
) : Function0<T> {

    /**
     * The cast to T is unchecked and T is erased, so a T that does not match what the id builds
     * fails only where the caller uses the value as T.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): T = when (id) {
        0 -> createLinearTexture()
        // The fragment shader samples the pixel and its four direct neighbours, each one
        // u_pixelDimension step away. For u_sharpness > 0 the weights are 5 and −1, which sum to
        // 1. Otherwise every weight is 0.2, a five-tap average that also sums to 1. The result is
        // mixed with the original by abs(u_sharpness), so 0.5 gives half the sharpening and −1
        // gives the full average. Colors are unpremultiplied before the mix and premultiplied
        // again afterwards.
        1 -> ShaderProgram(
            VertexShader(
                """attribute vec4 a_position;
attribute vec4 a_texCoord;

varying highp vec2 v_texCoord;

void main() {
    gl_Position = a_position;
    v_texCoord = a_texCoord.xy;
}""", GLES20.GL_VERTEX_SHADER
            ), FragmentShader(
                """precision mediump float;

varying vec2 v_texCoord;
uniform #INPUT_TYPE u_image;

uniform vec2 u_pixelDimension;
uniform float u_sharpness;

const float EPSILON = 0.000001;


void main() {

    vec4 color = clamp(texture2D(u_image, v_texCoord), 0.0, 1.0);

    float factor        = mix(0.2, -1.0, float(u_sharpness > 0.0));
    vec4 sharpenedColor = mix(0.2,  5.0, float(u_sharpness > 0.0)) * color;

    sharpenedColor += factor * clamp(texture2D(u_image, v_texCoord + u_pixelDimension * vec2(-1.0,  0.0)), 0.0, 1.0);
    sharpenedColor += factor * clamp(texture2D(u_image, v_texCoord + u_pixelDimension * vec2( 0.0, -1.0)), 0.0, 1.0);
    sharpenedColor += factor * clamp(texture2D(u_image, v_texCoord + u_pixelDimension * vec2( 0.0,  1.0)), 0.0, 1.0);
    sharpenedColor += factor * clamp(texture2D(u_image, v_texCoord + u_pixelDimension * vec2( 1.0,  0.0)), 0.0, 1.0);

    color.rgb /= max(color.a, EPSILON); // unpremultiply
    sharpenedColor.rgb /= max(sharpenedColor.a, EPSILON); // unpremultiply

    sharpenedColor = clamp(sharpenedColor, 0.0, 1.0);

    color = clamp(mix(color, sharpenedColor, abs(u_sharpness)), 0.0, 1.0);

    color.rgb *= color.a; // Do premultiplie alpha

    gl_FragColor = color;

}"""
            )
        ).apply {
            positionLocation = -1
            texCoordLocation = -1
            pixelDimensionLocation = -1
        }
        2 -> createLinearTexture()
        else -> createLinearTexture()
    } as T

    /**
     * Shared builder for every id except 1.
     */
    private fun createLinearTexture(): GlFrameBufferTexture = GlFrameBufferTexture(1, 1).apply {
        setTexParameters(
                GLES20.GL_LINEAR,
                GLES20.GL_LINEAR,
                GLES20.GL_CLAMP_TO_EDGE,
                GLES20.GL_CLAMP_TO_EDGE
        )
    }

    /**
     * CLAMPED_TEXTURE, CLAMPED_TEXTURE_ALT and FRAME_TEXTURE produce identical textures and differ
     * only in id.
     */
    companion object {
        val CLAMPED_TEXTURE = GlSetupFactory<GlFrameBufferTexture>(0)
        val SHARPEN_PROGRAM = GlSetupFactory<ShaderProgram>(1)
        val CLAMPED_TEXTURE_ALT = GlSetupFactory<GlFrameBufferTexture>(2)
        val FRAME_TEXTURE = GlSetupFactory<GlFrameBufferTexture>(3)
    }
}
