/*
 * Turns each float it receives into a ChangeEffectSettings for source and passes that to action.
 */
package ui.motion

import app.editor.ChangeEffectSettings
import app.math.MathUtils
import app.state2.FloatSource
import app.state2.FloatValue
import app.state2.ScaledValue

class FloatEmitter(
  private val action: (ChangeEffectSettings) -> Unit,
  private val source: FloatSource,
  private val kind: Int,
) : (Float) -> Unit {

  fun emit(v: Float) {
    // Kinds 0 and 1 wrap the raw value in FloatValue; any other kind passes it through
    // MathUtils.scale into a ScaledValue.
    when (kind) {
      0 -> action(ChangeEffectSettings(source, FloatValue(v)))
      1 -> action(ChangeEffectSettings(source, FloatValue(v)))
      else -> action(ChangeEffectSettings(source, ScaledValue(MathUtils.scale(v))))
    }
  }

  override fun invoke(value: Float) {
    emit(value)
  }
}
