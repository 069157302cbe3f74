// Stand-in for the reorderable-list library (not served) that the item list (app.editor.items) calls
// under invented names: SwapState (a lazy list's reorder state, calling the list's move callback),
// util.ZipUtils.reorderableItem (an entry that can be dragged) and the entry's drag handle. Dragging an
// entry's handle past half of its neighbour swaps the two through the move callback.
package swap

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex
import kotlin.math.abs
import kotlin.math.sign

/** The reorder state of a lazy list: onMove(from, to) moves the list's item at from to to. */
class SwapState(val listState: LazyListState, private val onMove: (Int, Int) -> Unit) {
    var draggingKey: Any? by mutableStateOf(null)
        private set
    var dragOffset: Float by mutableFloatStateOf(0f)
        private set

    /** The index of the entry with key, or null while it is not shown. */
    fun indexOf(key: Any): Int? = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key }?.index

    fun start(key: Any) {
        draggingKey = key
        dragOffset = 0f
    }

    /** Moves the dragged entry by delta; past half of its neighbour it swaps with it. */
    fun drag(delta: Float) {
        val key = draggingKey ?: return
        dragOffset += delta
        val items = listState.layoutInfo.visibleItemsInfo
        val current = items.firstOrNull { it.key == key } ?: return
        val next = current.index + if (dragOffset > 0) 1 else -1
        val target = items.firstOrNull { it.index == next } ?: return
        if (abs(dragOffset) > target.size / 2f) {
            onMove(current.index, target.index)
            dragOffset -= sign(dragOffset) * target.size
        }
    }

    fun stop() {
        draggingKey = null
        dragOffset = 0f
    }
}

/** The scope of one entry's content: its state, key and whether it may be dragged. */
class SwapItemScope(val state: SwapState, val key: Any, val enabled: Boolean) : SwappableItemScope

/** One entry of the list: drawn raised over its neighbours and moved with the drag while it is dragged. */
@Composable
fun ReorderableItem(
    itemScope: LazyItemScope,
    state: SwapState,
    key: Any,
    modifier: Modifier,
    enabled: Boolean,
    content: ComposableLambda,
) {
    val dragging = state.draggingKey == key
    val scope = remember(state, key, enabled) { SwapItemScope(state, key, enabled) }
    val horizontal = state.listState.layoutInfo.orientation == Orientation.Horizontal
    val moved = if (dragging) {
        modifier.zIndex(1f).graphicsLayer {
            if (horizontal) translationX = state.dragOffset else translationY = state.dragOffset
        }
    } else {
        modifier
    }
    Box(moved) {
        content.invoke(scope, dragging, currentComposer, 0)
    }
}

/**
 * The drag handle of an entry: a drag on it moves the entry; onDragStarted is given the entry's index
 * when the drag starts, onDragStopped is called when it ends.
 */
fun SwappableItemScope.draggableHandle(
    modifier: Modifier,
    enabled: Boolean,
    onDragStarted: (Any?) -> Any?,
    onDragStopped: () -> Any?,
): Modifier {
    val scope = this as SwapItemScope
    if (!enabled || !scope.enabled) return modifier
    val state = scope.state
    return modifier.pointerInput(state, scope.key) {
        detectDragGestures(
            onDragStart = {
                val index = state.indexOf(scope.key)
                state.start(scope.key)
                onDragStarted(index)
            },
            onDragEnd = {
                state.stop()
                onDragStopped()
            },
            onDragCancel = {
                state.stop()
                onDragStopped()
            },
            onDrag = { change, amount ->
                change.consume()
                state.drag(if (state.listState.layoutInfo.orientation == Orientation.Horizontal) amount.x else amount.y)
            },
        )
    }
}
