/*
 * A zero-argument probe over a TransitionController. Mode 0 reports whether the current or the
 * target state is Visible. Any other mode reports the longest duration in nanoseconds among the
 * controller's own animations and its child transitions. StateCollectingCoroutine uses mode 0 as
 * the source of a snapshot flow.
 */
package ui.compose.transition

import animation.AnimationState
import animation.TransitionController
import animation.animation
import animation.childTransitions
import animation.currentState
import kotlin.jvm.internal.Lambda

class NavigationStateProbe(
    private val navState: TransitionController,
    private val mode: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val current = navState.currentState()
                // The result is true while either end of the transition is Visible, which includes
                // the whole time content animates out.
                return current == ValueType.Visible || navState.targetState == ValueType.Visible
            }

            else -> {
                // Starts at 0, so a controller with no animations and no children reports 0.
                var maxOfOperationsDuration = 0L
                for (element in navState.animations) {
                    val duration = (element as AnimationState).animation().durationNanos
                    maxOfOperationsDuration = maxOf(maxOfOperationsDuration, duration)
                }
                for (element2 in navState.childTransitions) {
                    // Child controllers add their total duration, so nested transitions count
                    // toward the maximum.
                    val duration2 = (element2 as TransitionController).totalDurationNanos
                    maxOfOperationsDuration =
                        maxOf(maxOfOperationsDuration, duration2)
                }
                return maxOfOperationsDuration
            }
        }
    }
}
