package programs

import android.graphics.ColorMatrix
import android.opengl.GLES20
import app.editor.config2.GlProgram
import app.editor.config2.VertexShader
import gl.FragmentShader

/**
 * The GL program that draws a sticker's texture through its color matrix. Texture coordinates
 * outside the range rect u_outsideRangeRect (centre x, y, width, height, in texture units) take
 * u_outsideLineColor instead. The uniform locations are looked up by the callers and cached here;
 * -1 marks one not yet looked up.
 */
class GlProgramStickerDraw : GlProgram(VertexShader(VERTEX_SHADER), FragmentShader(FRAGMENT_SHADER)) {
  @JvmField var uImageHandle = -1
  @JvmField var uOutsideLineColorHandle = -1
  @JvmField var uOutsideLineAspectHandle = -1
  @JvmField var uOutsideRangeRectHandle = -1
  private var colorMatrixHandle = -1
  private var colorOffsetHandle = -1
  private val matrixValues = FloatArray(16)
  private val offsetValues = FloatArray(4)

  /** Uploads an Android 4 x 5 color matrix: the 4 x 4 part, and the offsets scaled from 0..255 to 0..1. */
  fun setColorMatrix(colorMatrix: ColorMatrix) {
    val m = colorMatrix.array
    for (row in 0 until 4) {
      for (column in 0 until 4) {
        // GL matrices are column-major: element (row, column) goes to column * 4 + row.
        matrixValues[column * 4 + row] = m[row * 5 + column]
      }
      offsetValues[row] = m[row * 5 + 4] / 255f
    }
    if (colorMatrixHandle == -1) colorMatrixHandle = getUniform("u_colorMatrix")
    if (colorOffsetHandle == -1) colorOffsetHandle = getUniform("u_colorOffset")
    GLES20.glUniformMatrix4fv(colorMatrixHandle, 1, false, matrixValues, 0)
    GLES20.glUniform4fv(colorOffsetHandle, 1, offsetValues, 0)
  }

  override fun resetLocations() {
    uImageHandle = -1
    uOutsideLineColorHandle = -1
    uOutsideLineAspectHandle = -1
    uOutsideRangeRectHandle = -1
    colorMatrixHandle = -1
    colorOffsetHandle = -1
  }

  private companion object {
    const val VERTEX_SHADER = "attribute vec4 a_position;\nattribute vec4 a_texCoord;\n" +
        "varying vec2 v_texCoord;\nvoid main() {\n  gl_Position = a_position;\n  v_texCoord = a_texCoord.xy;\n}\n"
    const val FRAGMENT_SHADER = "precision mediump float;\nuniform #INPUT_TYPE u_image;\n" +
        "uniform mat4 u_colorMatrix;\nuniform vec4 u_colorOffset;\nuniform vec4 u_outsideLineColor;\n" +
        "uniform float u_outsideLineAspect;\nuniform vec4 u_outsideRangeRect;\nvarying vec2 v_texCoord;\n" +
        "void main() {\n" +
        "  vec2 d = abs(v_texCoord - u_outsideRangeRect.xy) * 2.0;\n" +
        "  if (d.x > u_outsideRangeRect.z || d.y > u_outsideRangeRect.w) {\n" +
        "    gl_FragColor = u_outsideLineColor;\n" +
        "  } else {\n" +
        "    vec4 color = u_colorMatrix * texture2D(u_image, v_texCoord) + u_colorOffset;\n" +
        "    gl_FragColor = clamp(color, 0.0, 1.0);\n" +
        "  }\n" +
        "}\n"
  }
}
