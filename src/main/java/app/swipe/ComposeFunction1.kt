package app.swipe

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** Binding (README, "The Compose binding"): material3's Icon (j0_2.b) under the name that app.ui6.ContentLambda calls. */
object ComposeFunction1 {
    fun icon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer?, changed: Int, defaults: Int) =
        j0_2.b(icon, contentDescription, modifier, tint, composer, changed, defaults)
}
