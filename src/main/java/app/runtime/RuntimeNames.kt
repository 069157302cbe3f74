package app.runtime

import androidx.compose.runtime.Composer
import app.ui.compose.ComposeRuntime

// Binding (README, "The Compose binding"): the composer, the node applier that a compiled layout
// checks for and its node updates, under the names that app/ui4's compiled cards call.

typealias UiComposer = androidx.compose.runtime.Composer

typealias UiComposerImpl = androidx.compose.runtime.Composer

typealias NodeApplier = androidx.compose.runtime.Applier<*>

object RuntimeUtils {
    fun failInvalidApplier() = ComposeRuntime.invalidApplier()

    fun <T, V> updateNode(composer: Composer, value: V, setter: T.(V) -> Unit) = ComposeRuntime.updateNode(composer, value, setter)

    fun updateFlags(flags: Int): Int = app.ui.compose.updateChangedFlags(flags)
}
