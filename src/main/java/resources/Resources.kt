package resources

import androidx.compose.runtime.Composer
import foundation.ComposeFunctions

// Binding (README, "The Compose binding"): stringResource in compiled form, under the asset library's name.

object Resources {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = ComposeFunctions.stringResource(id, composer)
}
