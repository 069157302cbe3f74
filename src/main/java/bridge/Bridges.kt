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
}
