/*
 * Keeps a PlacementSnapshot per item key and drives the animations that MeasuredItem.place reads.
 * createPlacements builds a snapshot whose entries sit at a chosen main-axis offset.
 * updateAnimations realigns an existing snapshot with a newly measured item, retargeting entries
 * whose position changed and launching an animation in scope when the placeable has a spec. Entry
 * offsets are stored relative to the snapshot's own offset, so adding the two gives the absolute
 * position.
 */
package lazy.placement

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * PlacementAnimator animates the offsets of list item placeables whose parent data
 * provides an animation spec.
 */
internal class PlacementAnimator(
    val scope: CoroutineScope,
    val vertical: Boolean
) {
    var revision = 0
    /**
     * Read by MeasuredItem.place under the item's key; createPlacements does not insert into it.
     */
    val animatorsByKey = mutableMapOf<Any, PlacementSnapshot>()
    var itemsByKey: Map<Any, PlaceableInfo> = emptyMap()
    val keysSeen = mutableSetOf<Any>()
    val removedItems = mutableListOf<AnimatedOffset>()
    val targetItems = mutableListOf<AnimatedOffset>()
    val runningAnimations = mutableListOf<Any>()
    val pendingPlacements = mutableListOf<Any>()

    fun createPlacements(positioned: MeasuredItem, mainAxisOffset: Int): PlacementSnapshot {
        val snapshot = PlacementSnapshot()

        val offset = positioned.getOffsetAt(0)
        // Only the main-axis coordinate of the first placeable is replaced. Vertical example:
        // first at (10,200), second at (10,260) and mainAxisOffset 50 give entries (10,50) and
        // (10,110). Requires at least one placeable.
        val delta = if (vertical) offset.copy(y = mainAxisOffset) else offset.copy(x = mainAxisOffset)
        repeat(positioned.placeables.size) { index ->
            val oldOffset = positioned.getOffsetAt(index)
            val offsetDelta = oldOffset - offset
            snapshot.items.add(
                AnimatedOffset(
                    size = if (positioned.reverseLayout) positioned.placeables[index].placeable.height else positioned.placeables[index].placeable.width,
                    offset = delta + offsetDelta
                )
            )
        }
        return snapshot
    }

    /**
     * Picks y for a vertical animator and x otherwise.
     */
    fun mainAxisOf(offset: IntOffset): Int =
        if (vertical) offset.y else offset.x

    /**
     * Snapshot entries are trimmed from the end or appended until their count equals the item's
     * placeables.
     */
    fun updateAnimations(positioned: MeasuredItem, snapshot: PlacementSnapshot) {
        // match the number of placeables of the item
        while (snapshot.items.size > positioned.placeables.size) {
            snapshot.items.removeAt(snapshot.items.lastIndex)
        }
        while (snapshot.items.size < positioned.placeables.size) {
            val index = snapshot.items.size
            val offset = positioned.getOffsetAt(index)
            // New entries are stored at the current position minus snapshot.offset, so their
            // combined offset already matches and they start no animation.
            snapshot.items.add(
                AnimatedOffset(
                    size = if (positioned.reverseLayout) positioned.placeables[index].placeable.height else positioned.placeables[index].placeable.width,
                    offset = offset - snapshot.offset
                )
            )
        }
        repeat(snapshot.items.size) { index ->
            val item = snapshot.items[index]
            val combinedOffset = item.offset + snapshot.offset
            val newOffset = positioned.getOffsetAt(index)
            val placeable = positioned.placeables[index].placeable
            // Size is refreshed on every call, even when the position is unchanged.
            item.size = if (positioned.reverseLayout) placeable.height else placeable.width
            val posAnimator = positioned.getPlaceableAnimation(index)
            // Only a moved placeable is retargeted; without a spec the target changes but nothing
            // animates, and place then ignores the animated value.
            if (combinedOffset != newOffset) {
                item.offset = newOffset - snapshot.offset
                if (posAnimator != null) {
                    item.isAnimating.value = true
                    scope.launch {
                        animateOffset(item, posAnimator)
                    }
                }
            }
        }
    }
}

/**
 * Animates the entry toward the target it holds at call time, then clears its isAnimating flag.
 */
private suspend fun animateOffset(
    positioned: AnimatedOffset,
    spec: FiniteAnimationSpec<IntOffset>
) {
    positioned.animatedValue.animateTo(positioned.offset, spec)
    positioned.isAnimating.value = false
}
