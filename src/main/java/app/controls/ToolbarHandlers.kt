package app.controls

import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The editor toolbar's button, as the compiled-form files call it (composer and change flags
 * passed): shown while visible, its icon in a toggle button that is checked while selected; a tap
 * hands the new checked state to onClick.
 */
object ToolbarHandlers {
    @JvmStatic
    fun ToolbarButton(icon: ImageVector, onClick: Function1<*, *>, enabled: Boolean, selected: Boolean, visible: Boolean, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { ToolbarToggle(icon, onClick, enabled, selected, visible) }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}

@Composable
private fun ToolbarToggle(icon: ImageVector, onClick: Function1<*, *>, enabled: Boolean, selected: Boolean, visible: Boolean) {
    if (!visible) return
    @Suppress("UNCHECKED_CAST")
    IconToggleButton(checked = selected, onCheckedChange = { (onClick as Function1<Any?, Any?>).invoke(it) }, enabled = enabled) {
        Icon(icon, contentDescription = null)
    }
}
