package nodes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// Binding (README, "The Compose binding"): a compiled layout's materializer call and the content group
// opened after it (wrappers.ComposeSteps.materialize), under the item list's name; the materializer
// comes raw from layouts.LayoutKt (its node type is Compose-internal).

object SkippableUpdates {
    fun invokeUpdate(
        changed: Int,
        materializer: Function3<*, *, *, *>,
        updater: Any?,
        composer: Composer,
        contentKey: Int,
    ) {
        (materializer as Any as ComposableLambda).invoke(updater, composer, changed)
        composer.startReplaceableGroup(contentKey)
    }
}
