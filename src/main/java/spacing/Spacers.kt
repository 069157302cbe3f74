package spacing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compat.ComposeCalls

/** Binding (README, "The Compose binding"): foundation-layout's Spacer in compiled form. */
object Spacers {
    @JvmStatic
    fun spacer(modifier: Modifier, composer: Composer, changed: Int) = ComposeCalls.spacer(modifier, composer, changed)
}
