package ly.img.android.pesdk.backend.opengl.programs

import android.graphics.Color
import android.opengl.GLES20
import app.editor.config2.GlProgram
import app.editor.config2.VertexShader
import app.video.texture.GlTexture2
import gl.FragmentShader

/** The filter previews' programs (FilterPreviewView): a shape's texture drawn through a filter. */
private const val PREVIEW_VERTEX_SHADER = "attribute vec4 a_position;\nattribute vec4 a_texCoord;\n" +
    "varying vec2 v_texCoord;\nvoid main() {\n  gl_Position = a_position;\n  v_texCoord = a_texCoord.xy;\n}\n"

/** A base for the two: the input image, the intensity, and cached uniform locations. */
abstract class GlPreviewProgram(fragmentShader: String) : GlProgram(VertexShader(PREVIEW_VERTEX_SHADER), FragmentShader(fragmentShader)) {
    private val locations = HashMap<String, Int>()

    fun uniform(name: String): Int = locations.getOrPut(name) { getUniform(name) }

    fun setUseExternalTexture(external: Boolean) = setupProgram(external)

    fun setUniformImage(texture: GlTexture2) {
        use()
        texture.bindTexture(uniform("u_image"), GLES20.GL_TEXTURE0)
    }

    fun setUniformIntensity(intensity: Float) {
        use()
        GLES20.glUniform1f(uniform("u_intensity"), intensity)
    }

    override fun resetLocations() {
        locations.clear()
    }
}

/**
 * A colour lookup table of tiles (horizontal x vertical, one blue level each): the image's colour
 * is looked up between the two nearest tiles and mixed with the original by the intensity.
 */
class GlProgram3DLut : GlPreviewProgram(
    "precision mediump float;\nuniform #INPUT_TYPE u_image;\nuniform sampler2D u_lut;\nuniform float u_intensity;\n" +
        "uniform float u_horizontalTiles;\nuniform float u_verticalTiles;\nuniform float u_textureSize;\nvarying vec2 v_texCoord;\n" +
        "vec2 tile(float index, vec2 rg) {\n  float count = u_horizontalTiles * u_verticalTiles;\n" +
        "  float half_ = 0.5 / max(u_textureSize, 1.0);\n  vec2 size = vec2(1.0 / u_horizontalTiles, 1.0 / u_verticalTiles);\n" +
        "  vec2 origin = vec2(mod(index, u_horizontalTiles), floor(index / u_horizontalTiles)) * size;\n" +
        "  return origin + half_ + rg * (size - 2.0 * half_);\n}\n" +
        "void main() {\n  vec4 color = texture2D(u_image, v_texCoord);\n  float count = u_horizontalTiles * u_verticalTiles;\n" +
        "  float blue = color.b * (count - 1.0);\n  float low = floor(blue);\n  float high = min(low + 1.0, count - 1.0);\n" +
        "  vec4 a = texture2D(u_lut, tile(low, color.rg));\n  vec4 b = texture2D(u_lut, tile(high, color.rg));\n" +
        "  vec4 looked = mix(a, b, blue - low);\n  gl_FragColor = vec4(mix(color.rgb, looked.rgb, u_intensity), color.a);\n}\n"
) {
    fun setUniformLutTexture(texture: GlTexture2) {
        use()
        texture.bindTexture(uniform("u_lut"), GLES20.GL_TEXTURE1)
    }

    fun setUniformVerticalTileCount(count: Int) {
        use()
        GLES20.glUniform1f(uniform("u_verticalTiles"), count.toFloat())
    }

    fun setUniformHorizontalTileCount(count: Int) {
        use()
        GLES20.glUniform1f(uniform("u_horizontalTiles"), count.toFloat())
    }

    fun setUniformTextureSize(size: Int) {
        use()
        GLES20.glUniform1f(uniform("u_textureSize"), size.toFloat())
    }
}

/**
 * A duotone: the image's luminance picks between the dark colour (min) and the light colour (max),
 * mixed with the original by the intensity (0 gives the duotone alone).
 */
class GlProgramDuoTone : GlPreviewProgram(
    "precision mediump float;\nuniform #INPUT_TYPE u_image;\nuniform float u_intensity;\nuniform vec3 u_minValue;\n" +
        "uniform vec3 u_maxValue;\nvarying vec2 v_texCoord;\nvoid main() {\n  vec4 color = texture2D(u_image, v_texCoord);\n" +
        "  float luma = dot(color.rgb, vec3(0.299, 0.587, 0.114));\n  vec3 tone = mix(u_minValue, u_maxValue, luma);\n" +
        "  gl_FragColor = vec4(mix(tone, color.rgb, u_intensity), color.a);\n}\n"
) {
    fun setUniformMinValue(color: Int) = setColor("u_minValue", color)

    fun setUniformMaxValue(color: Int) = setColor("u_maxValue", color)

    private fun setColor(name: String, color: Int) {
        use()
        GLES20.glUniform3f(uniform(name), Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f)
    }
}
