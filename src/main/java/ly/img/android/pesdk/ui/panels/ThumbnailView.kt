/*
 * Draws the newest texture from RoxLoadOperation's texture pool full-view after clearing to opaque
 * black, then, while the view is attached, posts another render request so every finished frame
 * schedules the next one.
 */
package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.opengl.GLES20
import android.util.AttributeSet
import app.editor.config2.GlRect
import re.DeferredValue
import re.EditorTextureView
import ly.img.android.pesdk.backend.operator.rox.RoxLoadOperation
import programs.GlProgramShapeDraw

class ThumbnailView(context: Context, attrs: AttributeSet?) : EditorTextureView(context, attrs, 0) {
  /**
   * Both the rectangle and its shader program are built lazily through DeferredValue tied to this
   * view, not at construction.
   */
  private val shape: GlRect by DeferredValue(this) { GlRect() }

  private val shapeDrawProgram: GlProgramShapeDraw by DeferredValue(this) { GlProgramShapeDraw() }

  override fun checkReady(): Boolean = true

  override fun prepareFrame() {
    GLES20.glClearColor(0f, 0f, 0f, 1f)
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

    val previous = RoxLoadOperation.texturePool.lastTexture
    val texture = previous

    // Before the pool holds any texture the frame stays plain black, and the posted render below
    // retries.
    if (texture != null) {
      // The program is told not to use an external texture before the pool texture is bound.
      shapeDrawProgram.setUseExternalTexture(false)
      shape.enable(shapeDrawProgram)
      shapeDrawProgram.setTexture(texture)
      shape.draw()
      shape.disable()
    }

    // Keep redrawing as long as the view is attached
    if (attached) {
      post {
        requestRender()
      }
    }
  }
}
