/*
 * Draws one of two menu rows from the same fields. Mode 0 passes the icon, value, change bits,
 * flags and a no-argument click handler to e_2.d. Any other mode draws a labelled switch row.
 */
package menu

import androidx.camera.extensions.internal.sessionprocessor.e_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.util3.PlatformUtils
import controls.LabeledSwitchRow

internal class ClickableItem(
  private val mode: Int,
  private val target: Any,
  private val onClick: Function<*>,
  private val value: Int,
  private val enabled: Boolean,
  private val checked: Boolean,
  private val changedBits: Int,
) {
  @Composable
  fun renderAction() {
    if (mode == 0) {
      e_2.d(
        target as ImageVector,
        value,
        changedBits,
        enabled,
        checked,
        onClick as () -> Unit,
      )
    } else {
      // In this mode target must be a String and onClick must take a Boolean, or the casts throw.
      // enabled is passed as checked, and checked as mutable.
      LabeledSwitchRow(
        text = target as String,
        icon = value,
        checked = enabled,
        mutable = checked,
        onToggle = onClick as (Boolean) -> Unit,
      )
    }
  }
}
