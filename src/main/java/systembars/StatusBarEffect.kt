package systembars

import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * SystemBarsTint's launched effect, keyed on the colour: gives the window's status and navigation
 * bars the colour (packed Long), with dark icons on a light colour and light icons on a dark one.
 */
class StatusBarEffect(
    private val view: View,
    private val window: Window,
    private val color: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    @Suppress("DEPRECATION")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val barColor = Color(color.toULong())
        val argb = barColor.toArgb()
        window.statusBarColor = argb
        window.navigationBarColor = argb
        val light = barColor.luminance() > 0.5f
        val controller = WindowCompat.getInsetsController(window, view)
        controller.isAppearanceLightStatusBars = light
        controller.isAppearanceLightNavigationBars = light
        return Unit
    }
}
