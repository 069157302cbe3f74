package decor

import android.view.Window
import androidx.core.view.WindowCompat

/** Binding (README, "The Compose binding"): androidx.core's WindowCompat.setDecorFitsSystemWindows. */
object DecorFits {
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}
