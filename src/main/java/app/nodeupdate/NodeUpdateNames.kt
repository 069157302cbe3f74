package app.nodeupdate

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

// Binding (README, "The Compose binding"): the materializer's updater that sets a value on the
// node (app.ui.update.NodeUpdates.skippable), as app.swipe.ContentColumnLayout's box calls it.

fun <N, V> nodeUpdater(
    composer: Composer,
    value: V,
    setter: Function2<N, V, Unit>,
    updaterComposer: Composer,
): SkippableUpdater<N> = app.ui.update.NodeUpdates.skippable(composer, value, setter, updaterComposer)
