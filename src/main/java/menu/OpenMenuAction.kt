/*
 * Opens the menu and its dropdown together by setting both shared flags to true.
 */
package menu

import androidx.compose.runtime.MutableState

internal class OpenMenuAction(
  private val menuOpen: MutableState<Boolean>,
  private val dropdownOpen: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    menuOpen.value = true
    dropdownOpen.value = true
  }
}
