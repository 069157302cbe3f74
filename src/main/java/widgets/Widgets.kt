package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import spacing.Spacers

// Binding (README, "The Compose binding"): foundation-layout's Spacer in compiled form (spacing.Spacers),
// under the asset library's name.

object Widgets {
    @JvmStatic
    fun spacer(modifier: Modifier, composer: Composer, changed: Int) = Spacers.spacer(modifier, composer, changed)
}
