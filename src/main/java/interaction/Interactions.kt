package interaction

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compat.ComposeCalls

// Binding (README, "The Compose binding"): activity-compose's BackHandler in compiled form
// (ComposeCalls.backHandler) and foundation's Modifier.clickable, under the asset library's names.

object Interactions {
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        ComposeCalls.backHandler(enabled, onBack, composer, changed, defaults)

    @JvmStatic
    fun clickable(modifier: Modifier, onClick: Function0<*>): Modifier = modifier.clickable { onClick() }
}
