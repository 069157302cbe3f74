/*
 * Supplies a freshly built object on each invoke, picked by a fixed index, so every companion
 * instance works as a no-argument supplier. The private constructor limits instances to the seven
 * companion factories.
 */
package ly.img.android.pesdk.ui.panels

import android.opengl.GLES20.GL_CLAMP_TO_EDGE
import android.opengl.GLES20.GL_NEAREST
import app.editor.config2.GlRect
import app.editor.config2.GlShape
import panel.CategoryItem
import panel.PanelSources
import draw.GlProgramShapeDraw
import app.video.texture.GlTexture2

/**
 * Creates a new object of the kind selected by [index] on each call.
 */
class ToolPanelFactory private constructor(private val index: Int) : kotlin.jvm.internal.Lambda<Any>(0), Function0<Any> {

  override fun invoke(): Any {
    // Indexes 3 and 5 build the same textured rectangle; index 6 reaches else, giving the same
    // draw program as index 4.
    return when (index) {
      0 -> PanelSources()
      1 -> CategoryItem()
      2 -> GlTexture2().apply {
        // Nearest filtering and clamp-to-edge wrapping are set before the texture is returned.
        setParameters(GL_NEAREST, GL_NEAREST, GL_CLAMP_TO_EDGE, GL_CLAMP_TO_EDGE)
      }
      3 -> GlRect(GlShape.rectVertices, textured = true)
      4 -> GlProgramShapeDraw()
      5 -> GlRect(GlShape.rectVertices, textured = true)
      else -> GlProgramShapeDraw()
    }
  }

  companion object {
    val firstFactory = ToolPanelFactory(0)
    val secondFactory = ToolPanelFactory(1)
    val thirdFactory = ToolPanelFactory(2)
    val fourthFactory = ToolPanelFactory(3)
    val fifthFactory = ToolPanelFactory(4)
    val sixthFactory = ToolPanelFactory(5)
    val seventhFactory = ToolPanelFactory(6)
  }
}
