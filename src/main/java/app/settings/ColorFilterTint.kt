package app.settings

import androidx.compose.runtime.Composer
import foundation.ComposeFunctions

/** Binding (README, "The Compose binding"): Compose's stringResource(id) under the timeline buttons' name. */
object ColorFilterTint {
    @JvmStatic
    fun getString(id: Int, composer: Composer): String = ComposeFunctions.stringResource(id, composer)
}
