package app.video.texture

import app.editor.config2.GlRect
import app.video.program.GlProgramShapeDraw

/**
 * kind picks what invoke returns: 0 gives null, 1 a FrameBufferStub, 2 a GlProgramShapeDraw, and
 * any other value an empty GlRect.
 */
class NullableFactories(private val kind: Int) : () -> Any? {
  companion object {
    val nullFactory = NullableFactories(0)
    val listFactory = NullableFactories(1)
    val adFactory = NullableFactories(2)
    val stateFactory = NullableFactories(3)
  }

  override fun invoke(): Any? {
    return when (kind) {
      0 -> null
      1 -> FrameBufferStub()
      2 -> GlProgramShapeDraw()
      else -> GlRect()
    }
  }
}
