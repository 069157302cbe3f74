package wrappers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

// Binding (README, "The Compose binding"): a compiled layout's materializer call and the content
// group opened after it.

object ComposeSteps {
    fun <N> materialize(
        changed: Int,
        materializer: (SkippableUpdater<N>, Composer, Int) -> Unit,
        updater: SkippableUpdater<N>,
        composer: Composer,
        contentKey: Int,
    ) {
        materializer(updater, composer, changed)
        composer.startReplaceableGroup(contentKey)
    }

    /** materialize under the second name that the editor sheet's layout calls it by. */
    fun <N> invokeMaterialized(
        changed: Int,
        materializer: (SkippableUpdater<N>, Composer, Int) -> Unit,
        updater: SkippableUpdater<N>,
        composer: Composer,
        contentKey: Int,
    ) = materialize(changed, materializer, updater, composer, contentKey)

    /** The view configuration's node update and the updater, as NodeUpdates.applyViewConfiguration. */
    fun <N, V> viewConfigurationUpdater(
        composer: Composer,
        value: V,
        setter: N.(V) -> Unit,
        updaterComposer: Composer,
    ): SkippableUpdater<N> = nodes.NodeUpdates.applyViewConfiguration(composer, value, setter, updaterComposer)

    /** A vector path that starts at (x, y) (the int is the compiled call's defaults mask). */
    fun pathFrom(@Suppress("UNUSED_PARAMETER") defaults: Int, x: Float, y: Float): androidx.compose.ui.graphics.vector.PathBuilder =
        androidx.compose.ui.graphics.vector.PathBuilder().moveTo(x, y)
}
