package nodes

import androidx.compose.runtime.Composer

// Binding (README, "The Compose binding"): a compiled layout's materializer call and the content group
// opened after it (wrappers.ComposeSteps.materialize), under the item list's name; the materializer
// comes raw from layouts.LayoutKt (its node type is Compose-internal).

object SkippableUpdates {
    @Suppress("UNCHECKED_CAST")
    fun invokeUpdate(
        changed: Int,
        materializer: Function3<*, *, *, *>,
        updater: Any?,
        composer: Composer,
        contentKey: Int,
    ) {
        (materializer as (Any?, Composer, Int) -> Unit)(updater, composer, changed)
        composer.startReplaceableGroup(contentKey)
    }
}
