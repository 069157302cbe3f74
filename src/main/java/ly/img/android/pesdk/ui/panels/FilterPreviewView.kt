package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.opengl.GLES20
import android.util.AttributeSet
import app.filter.AdjustableFilter
import app.filter.ColorLutFilter
import app.filter.FilterBase
import re.DeferredValue
import re.EditorTextureView
import app.editor.config2.GlRect
import ly.img.android.opengl.programs.GlProgramShapeDraw
import ly.img.android.opengl.textures.GlImageTexture
import ly.img.android.pesdk.backend.opengl.programs.GlProgram3DLut
import ly.img.android.pesdk.backend.opengl.programs.GlProgramDuoTone
import ly.img.android.pesdk.backend.operator.rox.RoxLoadOperation
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Special version of the [EditorTextureView] that renders only a specific filter state.
 */
open class FilterPreviewView(context: Context, attrs: AttributeSet?) : EditorTextureView(context, attrs, 0) {

  /**
   * Shape to draw with GL operations.
   */
  private val shape by DeferredValue(this) { GlRect() }
  /**
   * GL program using a 3D color lookup table.
   */
  private val lutProgram by DeferredValue(this) { GlProgram3DLut() }
  /**
   * GL program simulating a duotone filter.
   */
  private val duoToneProgram by DeferredValue(this) { GlProgramDuoTone() }
  /**
   * GL program drawing the shape to the current framebuffer.
   */
  private val shapeDrawProgram by DeferredValue(this) { GlProgramShapeDraw() }
  /**
   * Color lookup texture that's bound to the LUT program.
   */
  private val lutTexture by DeferredValue(this) { GlImageTexture() }

  /**
   * True when this view lazily needs to initialize itself with the current filter data.
   */
  private val filterDirty = AtomicBoolean(false)

  /**
   * Current filter that should be rendered/simulated by this view.
   */
  private var filter: FilterBase? = null

  /**
   * Only flags the change; the LUT bitmap is uploaded later on the GL thread in prepareFrame.
   */
  open fun setFilter(filter: FilterBase) {
    this.filter = filter
    filterDirty.set(true)
  }

  /**
   * Always reports success; the only setup work is forcing the next frame to reload the lookup
   * texture.
   */
  final override fun glSetup(): Boolean {
    // A new GL context needs the lookup texture to be uploaded again.
    filterDirty.set(true)
    return true
  }

  final override fun prepareFrame() {
    GLES20.glClearColor(0f, 0f, 0f, 1f)
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    // A local copy lets the type checks smart-cast, and a concurrent setFilter cannot swap the
    // filter mid-frame.
    val filter = filter
    val texture = RoxLoadOperation.getSourceTexture()
    // Without a source texture, the frame stays cleared to opaque black.
    if (texture != null) {
      if (filter is ColorLutFilter) {
        // The atomic test-and-clear loads the bitmap once per setFilter or glSetup. For non-LUT
        // filters the flag stays set.
        if (filterDirty.compareAndSet(true, false)) {
          lutTexture.setBitmap(filter.loadBitmap())
        }
        lutProgram.setUseExternalTexture(false)

        val shape = shape
        val program = lutProgram
        shape.enable(program)
        program.setUniformLutTexture(lutTexture)
        program.setUniformVerticalTileCount(filter.gridHeight)
        program.setUniformHorizontalTileCount(filter.gridWidth)
        program.setUniformIntensity(1f)
        program.setUniformTextureSize(filter.textureSize)
        program.setUniformImage(texture)
        shape.draw()
        shape.disable()
      } else if (filter is AdjustableFilter) {
        duoToneProgram.setUseExternalTexture(false)

        val shape = shape
        val program = duoToneProgram
        shape.enable(program)
        program.setUniformIntensity(0f)
        program.setUniformImage(texture)
        program.setUniformMinValue(filter.minValue)
        program.setUniformMaxValue(filter.maxValue)
        shape.draw()
        shape.disable()
      } else {
        shapeDrawProgram.setUseExternalTexture(false)

        val shape = shape
        val program = shapeDrawProgram
        shape.enable(program)
        program.setUniformTexture(texture)
        shape.draw()
        shape.disable()
      }
    }

    // Re-posting an invalidate after every frame keeps the view redrawing for as long as it is
    // attached.
    if (attached) {
      post {
        postInvalidate()
      }
    }
  }
}
