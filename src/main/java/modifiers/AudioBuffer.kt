package modifiers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import swap.SwappableItemScope
import swap.draggableHandle

/**
 * A composed modifier's factory. Kind 2 (the item list's entries, app.editor.items.ItemContentLambda):
 * the entry's drag handle in scope, [onDragStarted] given the entry's index when a drag starts and
 * [onDragStopped] called when it ends.
 */
class AudioBuffer(
    val enabled: Boolean,
    val scope: SwappableItemScope,
    val onDragStarted: (Any?) -> Any?,
    val onDragStopped: () -> Any?,
    val kind: Int,
) : Lambda<Modifier>(3), Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        scope.draggableHandle(modifier, enabled, onDragStarted, onDragStopped)
}
