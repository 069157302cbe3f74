/*
 * Mode 0 chooses the animation spec for a content-size change between two states of a Segment. It
 * reads each state's size from the scope's contentSizes and asks the holder's size transform for a
 * spec. Mode 1 places a Placeable at the origin with the z-index held in an AnimationSpecPair.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ui.compose.transition

import androidx.camera.extensions.internal.sessionprocessor.e_2
import animation.FiniteAnimationSpec
import animation.Segment
import animation.initialState
import animation.targetState
import layout.Placeable
import layout.PlacementScope
import androidx.compose.runtime.State
import unit.IntSize
import kotlin.jvm.internal.Lambda

class NavigationSlideContent(
    private val mode: Int,
    private val state: Any,
    private val animState: Any,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(use: Any?): Any? {
        when (mode) {
            0 -> {
                val segment = use as Segment
                val scope = state as TransitionScope
                // A state with no entry in contentSizes counts as packed size 0, so both sizes are
                // always defined.
                val initialSizeState = scope.contentSizes[segment.initialState()] as State<*>?
                var targetSize = 0L
                val initialSize = if (initialSizeState != null) (initialSizeState.value as IntSize).packedValue else 0L
                val targetSizeState = scope.contentSizes[segment.targetState()] as State<*>?
                if (targetSizeState != null) {
                    targetSize = (targetSizeState.value as IntSize).packedValue
                }
                // A missing size transform, or a transform whose spec function returns null, falls
                // through to the default spec from e_2.I0.
                val sizeTransform = (animState as AnimatedValueHolder).sizeTransform.value as SizeTransformSpec?
                if (sizeTransform != null) {
                    val navigationTransitionSpec = sizeTransform.sizeAnimationSpec
                        .invoke(IntSize(initialSize), IntSize(targetSize)) as FiniteAnimationSpec?
                    if (navigationTransitionSpec != null) {
                        return navigationTransitionSpec
                    }
                }
                return e_2.I0(0.0f, null, 7)
            }

            else -> {
                // Mode 1 always places at 0,0 and reads zIndex as a Number, so any numeric state
                // type works as the z-index.
                PlacementScope.place(
                    state as Placeable,
                    0,
                    0,
                    ((animState as AnimationSpecPair).zIndex.value as Number).toFloat(),
                )
                return Unit
            }
        }
    }
}
