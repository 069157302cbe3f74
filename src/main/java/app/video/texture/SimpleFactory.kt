/*
 * Creates a new ShapeDrawProgram on each call, through one shared instance.
 */
package app.video.texture

import app.video.program.ShapeDrawProgram

class SimpleFactory : () -> Any {
  companion object { val instance = SimpleFactory() }
  override fun invoke(): Any = ShapeDrawProgram()
}
