/*
 * Builds a program from two shader strings and caches uniform locations for it. setBlendMode looks
 * u_blendMode up on its first call and then uploads the mode, while resetLocations sets every
 * cached location back to -1. The vertex shader derives the background's texture coordinate from
 * the clip-space position, and the fragment shader un-premultiplies both samples, blends them and
 * composites the result over the background.
 */
package ly.img.android.opengl.programs

import android.opengl.GLES20
import app.editor.config2.GlProgram
import app.editor.config2.VertexShader
import gl.FragmentShader

/**
 * The overlay layer's draw program: the overlay (u_image) blended over the composite so far
 * (u_backgroundImage, premultiplied, read at the fragment's place in the target) with a blend
 * mode, and laid over it at u_alpha. The blend mode is a BlendMode2 ordinal; pass-through and
 * normal lay the overlay on as it is. The caller looks the uniforms' locations up and keeps them
 * here (-1 until then).
 */
class GlProgramLayerDraw : GlProgram(VertexShader(VERTEX_SHADER), FragmentShader(FRAGMENT_SHADER)) {
    /**
     * Public so that the caller can store the locations it looks up; -1 means a location has not
     * been looked up yet.
     */
    @JvmField var imageUniform = -1
    @JvmField var alphaUniform = -1
    @JvmField var backgroundImageUniform = -1
    private var blendModeUniform = -1

    /**
     * glUniform1i sets the uniform of the program in use, so that program must be bound; values 2
     * to 16 pick a blend formula, and any other value gives the overlay colour.
     */
    fun setBlendMode(mode: Int) {
        // The lookup happens once and is reused until resetLocations sets the location back to -1.
        if (blendModeUniform == -1) {
            blendModeUniform = getUniform("u_blendMode")
        }
        GLES20.glUniform1i(blendModeUniform, mode)
    }

    /**
     * After this call, setBlendMode looks u_blendMode up again, and the caller must fill the other
     * three locations again.
     */
    override fun resetLocations() {
        imageUniform = -1
        alphaUniform = -1
        backgroundImageUniform = -1
        blendModeUniform = -1
    }

    private companion object {
        /**
         * a_position.xy * 0.5 + 0.5 maps clip space to texture space: x = -1 gives 0, x = 0 gives
         * 0.5 and x = 1 gives 1.
         */
        const val VERTEX_SHADER = "attribute vec4 a_position;\nattribute vec4 a_texCoord;\n" +
            "varying vec2 v_texCoord;\nvarying vec2 v_backgroundCoord;\nvoid main() {\n" +
            "  gl_Position = a_position;\n  v_texCoord = a_texCoord.xy;\n" +
            "  v_backgroundCoord = a_position.xy * 0.5 + 0.5;\n}\n"

        /**
         * A zero alpha un-premultiplies to black. The blend is mixed with the raw overlay by the
         * background's alpha, so over a transparent background every mode gives the overlay.
         * Example: overlay alpha 1, u_alpha 0.5 and background alpha 1 give a = 0.5 and an output
         * alpha of 0.5 + 1 × 0.5 = 1.
         */
        const val FRAGMENT_SHADER = "precision mediump float;\n" +
            "uniform #INPUT_TYPE u_image;\nuniform sampler2D u_backgroundImage;\n" +
            "uniform float u_alpha;\nuniform int u_blendMode;\n" +
            "varying vec2 v_texCoord;\nvarying vec2 v_backgroundCoord;\n" +
            "float lum(vec3 c) { return dot(c, vec3(0.3, 0.59, 0.11)); }\n" +
            "vec3 clipColor(vec3 c) {\n  float l = lum(c); float n = min(min(c.r, c.g), c.b); float x = max(max(c.r, c.g), c.b);\n" +
            "  if (n < 0.0) c = l + (c - l) * l / (l - n);\n  if (x > 1.0) c = l + (c - l) * (1.0 - l) / (x - l);\n  return c;\n}\n" +
            "vec3 setLum(vec3 c, float l) { return clipColor(c + (l - lum(c))); }\n" +
            "float sat(vec3 c) { return max(max(c.r, c.g), c.b) - min(min(c.r, c.g), c.b); }\n" +
            "vec3 setSat(vec3 c, float s) {\n  float n = min(min(c.r, c.g), c.b); float x = max(max(c.r, c.g), c.b);\n" +
            "  return x > n ? (c - n) * s / (x - n) : vec3(0.0);\n}\n" +
            "float burn(float b, float s) { return b >= 1.0 ? 1.0 : 1.0 - min(1.0, (1.0 - b) / max(s, 0.0001)); }\n" +
            "float softLight(float b, float s) {\n  if (s <= 0.5) return b - (1.0 - 2.0 * s) * b * (1.0 - b);\n" +
            "  float d = b <= 0.25 ? ((16.0 * b - 12.0) * b + 4.0) * b : sqrt(b);\n  return b + (2.0 * s - 1.0) * (d - b);\n}\n" +
            "vec3 blend(vec3 b, vec3 s) {\n" +
            "  if (u_blendMode == 2) return min(b, s);\n" +
            "  if (u_blendMode == 3) return b * s;\n" +
            "  if (u_blendMode == 4) return vec3(burn(b.r, s.r), burn(b.g, s.g), burn(b.b, s.b));\n" +
            "  if (u_blendMode == 5) return max(b, s);\n" +
            "  if (u_blendMode == 6) return b + s - b * s;\n" +
            "  if (u_blendMode == 7) return min(vec3(1.0), b / max(vec3(1.0) - s, vec3(0.0001)));\n" +
            "  if (u_blendMode == 8) return mix(2.0 * b * s, 1.0 - 2.0 * (1.0 - b) * (1.0 - s), step(0.5, b));\n" +
            "  if (u_blendMode == 9) return vec3(softLight(b.r, s.r), softLight(b.g, s.g), softLight(b.b, s.b));\n" +
            "  if (u_blendMode == 10) return mix(2.0 * b * s, 1.0 - 2.0 * (1.0 - b) * (1.0 - s), step(0.5, s));\n" +
            "  if (u_blendMode == 11) return abs(b - s);\n" +
            "  if (u_blendMode == 12) return b + s - 2.0 * b * s;\n" +
            "  if (u_blendMode == 13) return setLum(setSat(s, sat(b)), lum(b));\n" +
            "  if (u_blendMode == 14) return setLum(setSat(b, sat(s)), lum(b));\n" +
            "  if (u_blendMode == 15) return setLum(s, lum(b));\n" +
            "  if (u_blendMode == 16) return setLum(b, lum(s));\n" +
            "  return s;\n}\n" +
            "void main() {\n  vec4 background = texture2D(u_backgroundImage, v_backgroundCoord);\n" +
            "  vec4 overlay = texture2D(u_image, v_texCoord);\n" +
            "  vec3 b = background.a > 0.0 ? background.rgb / background.a : vec3(0.0);\n" +
            "  vec3 s = overlay.a > 0.0 ? overlay.rgb / overlay.a : vec3(0.0);\n" +
            "  vec3 color = mix(s, blend(b, s), background.a);\n" +
            "  float a = overlay.a * u_alpha;\n" +
            "  gl_FragColor = vec4(color * a + background.rgb * (1.0 - a), a + background.a * (1.0 - a));\n}\n"
    }
}
