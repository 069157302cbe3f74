package material

import androidx.compose.material3.CheckboxColors
import androidx.compose.runtime.Composer

/**
 * Binding (README, "The Compose binding"): material3's CheckboxDefaults.colors as ToggleRow calls it
 * (the unchecked colour is the content colour's packed value), through material.CheckboxCalls.
 */
object CheckboxDefaults {
    @JvmStatic
    fun colors(
        checkedColor: Long, uncheckedColor: ULong, checkmarkColor: Long, composer: Composer, changed: Int, defaults: Int,
    ): CheckboxColors = CheckboxCalls.colors(checkedColor, uncheckedColor.toLong(), checkmarkColor, composer, changed, defaults)
}
