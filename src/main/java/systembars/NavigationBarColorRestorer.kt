package systembars

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult

/** Gives the window back the navigation bar colour that it had when the effect started. */
class NavigationBarColorRestorer(private val window: Window, private val navigationBarColor: Int) : DisposableEffectResult {
    override fun dispose() {
        window.navigationBarColor = navigationBarColor
    }
}
