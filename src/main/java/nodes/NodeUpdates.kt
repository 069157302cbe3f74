package nodes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import app.ui.compose.ComposeRuntime

// Binding (README, "The Compose binding"): the last node update of a compiled layout, which hands
// the node's SkippableUpdater to the modifier materializer.

object NodeUpdates {
    fun <N, V> applyViewConfiguration(
        composer: Composer,
        value: V,
        setter: N.(V) -> Unit,
        updaterComposer: Composer,
    ): SkippableUpdater<N> {
        ComposeRuntime.updateNode(composer, value, setter)
        return SkippableUpdater(updaterComposer)
    }

    /** applyViewConfiguration under the second name that the editor sheet's layout calls it by. */
    fun <N, V> updateViewConfiguration(
        composer: Composer,
        value: V,
        setter: N.(V) -> Unit,
        updaterComposer: Composer,
    ): SkippableUpdater<N> = applyViewConfiguration(composer, value, setter, updaterComposer)

    /** applyViewConfiguration as the editor's sheet calls it, the composer passed once more (as nc.a_2.i). */
    fun <N, V> applyViewConfiguration(
        composer: Composer,
        value: V,
        setter: N.(V) -> Unit,
        updaterComposer: Composer,
        composer2: Composer,
    ): SkippableUpdater<N> = applyViewConfiguration(composer, value, setter, updaterComposer)
}

/** NodeUpdates under the name that ContentLambda's row (kind 17) calls it by. */
typealias NodeSetup = NodeUpdates
