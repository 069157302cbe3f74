package work

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.graphics.vector.PathBuilder
import wrappers.ComposeSteps

// Binding (README, "The Compose binding"): a compiled layout's materializer step and node updater
// (wrappers.ComposeSteps under the asset library's names), and the vector path steps its icons use.

object ComposeHelpers {
    /** A panel's slider handler of the kind (adjustments.PanelValueAction), remembered in the caller's group. */
    fun storeValueHandler(kind: Int, onEvent: (Any?) -> Unit, composer: Composer): Any {
        val handler = adjustments.PanelValueAction(kind, onEvent)
        composer.updateRememberedValue(handler)
        return handler
    }

    fun <N> materialize(
        changed: Int,
        materializer: (SkippableUpdater<N>, Composer, Int) -> Unit,
        updater: SkippableUpdater<N>,
        composer: Composer,
        contentKey: Int,
    ) = ComposeSteps.materialize(changed, materializer, updater, composer, contentKey)

    fun <N, V> updaterOf(
        composer: Composer,
        value: V,
        setter: N.(V) -> Unit,
        updaterComposer: Composer,
    ): SkippableUpdater<N> = ComposeSteps.viewConfigurationUpdater(composer, value, setter, updaterComposer)

    /** Four path steps in turn: a horizontal line to x1, a vertical to y1, a horizontal to x2, a vertical to y2. */
    fun addSegment(path: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): PathBuilder =
        path.horizontalLineTo(x1).verticalLineTo(y1).horizontalLineTo(x2).verticalLineTo(y2)
}
