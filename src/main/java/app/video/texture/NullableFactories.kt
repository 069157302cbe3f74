package app.video.texture

import app.matrix.FloatRect
import app.video.texture.StepInfo as GlRect
import app.video.program.GlProgramShapeDraw

/**
 * kind picks what invoke returns: 0 gives null, 1 a FrameBufferStub, 2 a GlProgramShapeDraw, and
 * any other value a GlRect (the StepInfo of a render step, its pool's new entry) over an empty FloatRect.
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
      else -> GlRect(
        FloatRect.obtain(0.0f, 0.0f, 0.0f, 0.0f),
        0,
        0,
        0,
        0,
        0,
        0,
        0.0f,
        0.0f,
        0.0f,
        0.0f,
        1.0f
      )
    }
  }
}
