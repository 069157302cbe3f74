package app.support

/** Takes a value that a restart holds and hands it on to nothing (PanelContent's top bar scroll behaviour, always null). */
fun consume(@Suppress("UNUSED_PARAMETER") value: Any?) = Unit

/**
 * Binding (README, "The Compose binding"): a compiled layout's materializer call and the content
 * group opened after it (nodes.SkippableUpdates.invokeUpdate), as app.swipe.ContentColumnLayout's box calls it.
 */
fun applyContent(
    changed: Int,
    materializer: Function3<*, *, *, *>,
    updater: Any?,
    composer: androidx.compose.runtime.Composer,
    contentKey: Int,
) = nodes.SkippableUpdates.invokeUpdate(changed, materializer, updater, composer, contentKey)
