/*
 * Sharpens the source image in one GL pass. The source is requested as a texture, then drawn with
 * the sharpen program into a clamped frame buffer texture, with the image, the pixel size and the
 * sharpness strength passed as uniforms. Each uniform location is looked up once and stored on the
 * program while it still reads -1. If any step throws, the unsharpened source is returned, and the
 * frame buffer is unbound on every path.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.opengl.GLES20
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import render.DependentSource
import render.RenderRequest
import texture.GlTexture

class RoxSharpnessOperation : RoxGlOperation() {

  private val sharpnessProgram by SetupInit(GlSetupFactory.SHARPEN_PROGRAM)
  private val frameBufferTexture by SetupInit(GlSetupFactory.CLAMPED_TEXTURE)
  private val sharpnessSettings: ColorAdjustmentSettings by lazy { stateHandler.getState() }
  private val memoryFactor: Float = 1F

  override fun doOperation(requested: RenderRequest): GlTexture {
    val sourceInfo = DependentSource.create(requested)
    val sourceTexture = requestSourceAsTexture(sourceInfo)
    // Only the texture is used after this point, so the dependent source is released at once.
    sourceInfo.release()
    // A sharpness of zero skips the GL pass and hands the source through unchanged.
    if (sharpnessSettings.sharpness2 == 0f) return sourceTexture

    val frameBufferTexture = frameBufferTexture
    frameBufferTexture.setSource(sourceTexture)
    try {
      // The frame buffer is bound before the program draws, so the draw lands in it rather than on
      // screen.
      frameBufferTexture.bind(0, true)

      val program = sharpnessProgram
      program.use()
      if (program.imageLocation == -1) {
        program.imageLocation = program.getUniformLocation("u_image")
      }
      sourceTexture.draw(program.imageLocation, GLES20.GL_TEXTURE0)

      // The pixel step is the reciprocal of the request size, so a width of 1000 gives 0.001 per
      // pixel in texture coordinates.
      val pixelX = 1.0f / (requested as DependentSource).width()
      val pixelY = 1.0f / (requested as DependentSource).height()
      if (program.pixelDimensionLocation == -1) {
        program.pixelDimensionLocation = program.getUniformLocation("u_pixelDimension")
      }
      GLES20.glUniform2f(program.pixelDimensionLocation, pixelX, pixelY)

      val sharpness = sharpnessSettings.sharpness2
      if (program.sharpnessLocation == -1) {
        program.sharpnessLocation = program.getUniformLocation("u_sharpness")
      }
      GLES20.glUniform1f(program.sharpnessLocation, sharpness)
      program.unuse()
    } catch (e: Exception) {
      e.printStackTrace()
      return sourceTexture
    } finally {
      frameBufferTexture.unbind()
    }
    return frameBufferTexture
  }

  override fun getEstimatedMemoryConsumptionFactor(): Float = memoryFactor

  override fun flagAsDirty() {
    super.flagAsDirty()
  }
}
