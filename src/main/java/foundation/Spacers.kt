package foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Binding (README, "The Compose binding"): foundation-layout's Spacer in compiled form (spacing.Spacers). */
object Spacers {
    @JvmStatic
    fun Spacer(modifier: Modifier, composer: Composer, changed: Int) = spacing.Spacers.spacer(modifier, composer, changed)
}
