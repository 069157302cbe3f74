package programs

import app.editor.config2.GlProgram
import app.editor.config2.Shader2

/**
 * The GL program that fills what lies outside a text design's box with its background colour
 * (an inverted design is cut out of the colour). The layer looks the colour uniform up once and
 * keeps its location here; -1 marks it not yet looked up.
 */
class GlInvertCutProgram(vertexShader: Shader2, fragmentShader: Shader2) : GlProgram(vertexShader, fragmentShader) {
  @JvmField var backgroundColorLocation = -1

  override fun resetLocations() {
    backgroundColorLocation = -1
  }
}
