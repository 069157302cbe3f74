package ly.img.android.pesdk.backend.opengl.programs

import android.opengl.GLES20
import app.editor.config2.GlProgram
import app.editor.config2.VertexShader
import app.matrix.FloatRect
import gl.FragmentShader
import ly.img.android.opengl.textures.GlVirtualMipMapTexture
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * The focus operation's blur pass: one separable pass (direction u_delta) over the first layer of a
 * padded source pyramid into the bound frame buffer. Each subclass gives the blur's strength at a
 * pixel (0 sharp, 1 the full u_blurRadius) from its focus shape. Positions, sizes and the radius
 * are in output pixels; offset is the target's padding and u_sourceOffset the source layer's, each
 * as a fraction of the padded size (left, top, right, bottom).
 */
abstract class GlProgramFocusBlur(strength: String) : GlProgram(
    VertexShader(VERTEX_SHADER), FragmentShader(FRAGMENT_SHADER.replace("#STRENGTH", strength))
) {
    var uniformTexSizeHandle = -1
    var uniformBlurRadiusHandle = -1
    var uniformStartPositionHandle = -1
    var uniformEndPositionHandle = -1
    var uniformSizeHandle = -1
    var uniformGradientSizeHandle = -1
    var uniformOffsetHandle = -1
    var uniformDeltaHandle = -1
    private var uniformImageHandle = -1
    private var uniformSourceOffsetHandle = -1

    /** The pyramid layers this pass may read: the fewer of the free texture slots and the layers built. */
    var layerCount = 1
        private set
    private val region = FloatRect()
    private var pixelScaleX = 1f
    private var pixelScaleY = 1f

    fun prepareShader(availableTextureSlots: Int, availableTextureCount: Int) {
        layerCount = maxOf(1, minOf(availableTextureSlots, availableTextureCount))
    }

    fun begin() = use()

    /** The region of the image drawn (image units) and its output size in pixels; the image rect is the focus' frame. */
    fun setup(regionRect: FloatRect, imageRect: FloatRect, width: Int, height: Int) {
        region.set(regionRect)
        pixelScaleX = if (regionRect.width() > 0f) width / regionRect.width() else 1f
        pixelScaleY = if (regionRect.height() > 0f) height / regionRect.height() else 1f
    }

    fun toShaderRadius(radius: Float): Float = radius * pixelScaleX

    fun toShaderSize(size: Float): Float = size * pixelScaleX

    /** An image point as output pixels. */
    fun toShaderPosition(x: Float, y: Float): FloatArray =
        floatArrayOf((x - region.left) * pixelScaleX, (y - region.top) * pixelScaleY)

    /** Binds the pyramid's first layer as the pass' input, with that layer's padding. */
    fun bindTextures(source: GlVirtualMipMapTexture) {
        use()
        if (uniformImageHandle == -1) uniformImageHandle = getUniform("u_image0")
        val layer = source.textures[0]
        // A layer given a mipmap filter reads its smaller levels, which are made here.
        if (layer.minFilter != GLES20.GL_LINEAR && layer.minFilter != GLES20.GL_NEAREST) layer.generateMipmap()
        layer.bindTexture(uniformImageHandle, GLES20.GL_TEXTURE0)
        if (uniformSourceOffsetHandle == -1) uniformSourceOffsetHandle = getUniform("u_sourceOffset")
        val units = source.textureUnits
        val x = if (units[0] > 0) units[2] / units[0].toFloat() else 0f
        val y = if (units[1] > 0) units[2] / units[1].toFloat() else 0f
        GLES20.glUniform4f(uniformSourceOffsetHandle, x, y, x, y)
    }

    /** Draws the pass over the whole bound frame buffer. */
    fun end() {
        val positionLocation = getAttributeLocation("a_position", true)
        QUAD.position(0)
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 8, QUAD)
        GLES20.glEnableVertexAttribArray(positionLocation)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(positionLocation)
    }

    override fun resetLocations() {
        uniformTexSizeHandle = -1
        uniformBlurRadiusHandle = -1
        uniformStartPositionHandle = -1
        uniformEndPositionHandle = -1
        uniformSizeHandle = -1
        uniformGradientSizeHandle = -1
        uniformOffsetHandle = -1
        uniformDeltaHandle = -1
        uniformImageHandle = -1
        uniformSourceOffsetHandle = -1
    }

    private companion object {
        const val VERTEX_SHADER = "attribute vec2 a_position;\nvarying vec2 v_texCoord;\n" +
            "void main() {\n  gl_Position = vec4(a_position, 0.0, 1.0);\n  v_texCoord = a_position * 0.5 + 0.5;\n}\n"
        const val FRAGMENT_SHADER = """precision highp float;
varying vec2 v_texCoord;
uniform #INPUT_TYPE u_image0;
uniform vec4 offset;
uniform vec4 u_sourceOffset;
uniform vec2 u_texSize;
uniform vec2 u_delta;
uniform float u_blurRadius;
uniform vec2 u_startPosition;
uniform vec2 u_endPosition;
uniform float u_size;
uniform float u_gradientSize;

float blurStrength(vec2 p) {
#STRENGTH
}

void main() {
    vec2 uv = (v_texCoord - offset.xy) / (1.0 - offset.xy - offset.zw);
    float radius = u_blurRadius * blurStrength(uv * u_texSize);
    vec2 step = u_delta * radius / 4.0 / u_texSize;
    vec4 sum = vec4(0.0);
    float weights = 0.0;
    for (int i = -4; i <= 4; i++) {
        float w = exp(-float(i * i) / 8.0);
        vec2 tc = (uv + step * float(i)) * (1.0 - u_sourceOffset.xy - u_sourceOffset.zw) + u_sourceOffset.xy;
        sum += texture2D(u_image0, tc) * w;
        weights += w;
    }
    gl_FragColor = sum / weights;
}
"""

        /** x, y of the four corners, as a triangle strip. */
        val QUAD: FloatBuffer = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
            put(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f))
            position(0)
        }
    }
}
