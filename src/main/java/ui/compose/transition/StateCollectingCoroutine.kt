/*
 * Runs a snapshot flow over NavigationStateProbe mode 0 and feeds each emitted visibility flag to
 * a StateCollector that writes into scrollState. The run call suspends for as long as the
 * collection lasts.
 */
package ui.compose.transition

import animation.TransitionController
import runtime.SnapshotFlows
import androidx.compose.runtime.MutableState
import support.StateCollector

class StateCollectingCoroutine(
    private val navState: TransitionController,
    private val scrollState: MutableState<Any?>,
) {
    suspend fun run() {
        SnapshotFlows.snapshotFlow(NavigationStateProbe(navState, 0))
            .collect(StateCollector(scrollState, 2))
    }
}
