/*
 * Closes a dropdown by clearing its shared open flag.
 */
package menu

import androidx.compose.runtime.MutableState

internal class CloseDropdownAction(
  private val dropdownOpen: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    dropdownOpen.value = false
  }
}
