/*
 * Holds one measured lazy-list item and places each of its placeables, taking animated offsets
 * from the shared PlacementAnimator when a placeable's parent data carries an animation spec.
 * During place, an animated placeable's position comes from the snapshot stored under the item's
 * key plus that snapshot's offset, and an animation that has moved past a bound is snapped to its
 * target in the animator's scope. Positions can then be mirrored against reverseEnd and are
 * finally shifted by placementOffset.
 */
package lazy.placement

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.util.fastForEachIndexed
import kotlinx.coroutines.launch

/**
 * Represents one measured item composed in the lazy list.
 */
internal class MeasuredItem(
    override val offset: Int,
    override val index: Int,
    override val key: Any,
    override val size: Int,
    val containerSize: Int,
    val visibleMargin: Int,
    val reverseLayout: Boolean,
    val placeables: ArrayList<PlaceableInfo>,
    val animator: PlacementAnimator,
    val placementOffset: IntOffset,
    val isReversed: Boolean,
    val reverseEnd: Int
) : LazyListItemInfo {

    /**
     * Computed once at construction; true if at least one placeable has a spec in its parent data.
     */
    val hasAnimations = placeables.indices.any { getPlaceableAnimation(it) != null }

    /**
     * Yields null when the parent data is absent or is not a FiniteAnimationSpec; the IntOffset
     * type argument itself cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    fun getPlaceableAnimation(index: Int): FiniteAnimationSpec<IntOffset>? =
        placeables[index].placeable.parentData as? FiniteAnimationSpec<IntOffset>

    fun getOffsetAt(index: Int): IntOffset {
        return placeables[index].offset
    }

    /**
     * Place item into the final position.
     */
    fun place(scope: Placeable.PlacementScope) {
        placeables.fastForEachIndexed { index, paceable ->
            val placeable = paceable.placeable
            // Height is taken when reverseLayout is set, width otherwise; crossAxis is the
            // container size left after it, e.g. 500 - 100 = 400.
            val mainAxis = if (reverseLayout) placeable.height else placeable.width
            val crossAxis = containerSize - mainAxis
            var offset = getOffsetAt(index)
            if (getPlaceableAnimation(index) != null) {
                val snapshot = animator.animatorsByKey[key]
                if (snapshot != null) {
                    // Assumes the snapshot holds an entry for every placeable index, which
                    // updateAnimations keeps true by resizing snapshot.items.
                    val animatedPlacement = snapshot.items[index]
                    val animatedOffset = animatedPlacement.animatedValue.value + snapshot.offset
                    val finalPlacement = animatedPlacement.offset + snapshot.offset
                    offset = animatedOffset
                    // stop the animation when both its current and target offsets lie beyond the same bound
                    if (animatedPlacement.isAnimating.value && ((animator.mainAxisOf(finalPlacement) <= crossAxis &&
                                animator.mainAxisOf(animatedOffset) <= crossAxis) ||
                                (animator.mainAxisOf(finalPlacement) >= visibleMargin &&
                                        animator.mainAxisOf(animatedOffset) >= visibleMargin))
                    ) {
                        // The snap runs later in the animator's coroutine scope, so this pass
                        // still places the placeable at the animated offset. Example: with
                        // crossAxis 400, a target of 350 and a current value of 380 both fall at
                        // or below it and trigger the snap.
                        animator.scope.launch {
                            animatedPlacement.animatedValue.snapTo(animatedPlacement.offset)
                            animatedPlacement.isAnimating.value = false
                        }
                    }
                }
            }
            // Mirrors the main coordinate inside reverseEnd: with reverseEnd 1000, x 200 and size
            // 100, x becomes 700; y is mirrored instead when reverseLayout is set.
            if (isReversed) {
                offset = IntOffset(
                    if (reverseLayout) offset.x else reverseEnd - offset.x - mainAxis,
                    if (reverseLayout) reverseEnd - offset.y - mainAxis else offset.y
                )
            }

            with(scope) {
                // placeWithLayer ignores layout direction, while placeRelativeWithLayer mirrors x
                // in right-to-left layouts; placementOffset is added after any mirroring.
                if (reverseLayout) {
                    placeable.placeWithLayer(offset + placementOffset)
                } else {
                    placeable.placeRelativeWithLayer(offset + placementOffset)
                }
            }
        }
    }
}
