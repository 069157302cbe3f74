package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** Binding (README, "The Compose binding"): material3's Icon in compiled form (app.swipe.j0_2.b), tint packed. */
object IconComposables {
    @JvmStatic
    fun Icon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        app.swipe.j0_2.b(icon, contentDescription, modifier, tint, composer, changed, defaults)
}
