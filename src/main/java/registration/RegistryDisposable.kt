package registration

import androidx.compose.runtime.DisposableEffectResult
import entries.RegistryEntry
import registry.ValueRegistry

/**
 * What a value's registration in a registry leaves for its disposal (EditorActionLambda kind 3):
 * leaving the composition unregisters [entry], the provider registered under [key].
 */
class RegistryDisposable(
    @Suppress("UNUSED_PARAMETER") registry: ValueRegistry,
    @Suppress("UNUSED_PARAMETER") key: Any?,
    private val entry: RegistryEntry,
) : DisposableEffectResult {
    override fun dispose() {
        entry.unregister()
    }
}
