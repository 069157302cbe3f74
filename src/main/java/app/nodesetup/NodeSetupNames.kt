package app.nodesetup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

// Binding (README, "The Compose binding"): the materializer's updater that sets a value on the
// node (app.ui.update.NodeUpdates.skippable), as app.swipe.ContentColumnLayout's row calls it (the
// composer handed twice more).

fun <N, V> updaterFor(
    composer: Composer,
    value: V,
    setter: Function2<N, V, Unit>,
    updaterComposer: Composer,
    @Suppress("UNUSED_PARAMETER") contentComposer: Composer,
): SkippableUpdater<N> = app.ui.update.NodeUpdates.skippable(composer, value, setter, updaterComposer)
