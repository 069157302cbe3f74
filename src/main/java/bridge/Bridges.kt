package bridge

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import wrappers.ComposeSteps

// Binding (README, "The Compose binding"): the view configuration's node update and the node's
// SkippableUpdater (nodes.NodeUpdates.applyViewConfiguration) under the asset library's name.

object Bridges {
    fun <N, V> viewConfigurationUpdater(
        composer: Composer,
        value: V,
        setter: N.(V) -> Unit,
        updaterComposer: Composer,
    ): SkippableUpdater<N> = ComposeSteps.viewConfigurationUpdater(composer, value, setter, updaterComposer)

    /** A dialog's dismiss (SourceButton, kind 24): hides it by setting its shown state to false; remembered in the caller's group. */
    @JvmStatic
    fun storeToggleHandler(shown: androidx.compose.runtime.MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int, composer: Composer): Any {
        val handler = { shown.value = false }
        composer.updateRememberedValue(handler)
        return handler
    }
}
