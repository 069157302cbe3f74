/*
 * Suspending job that connects the timeline controller to panel state: it observes a flow made
 * from an ActionLambda over the controller, wraps it in a PanelReducer and collects into a
 * StateDispatcher.
 */
package ui.timeline

import app.coroutine2.CoroutineScope
import app.flow.PanelReducer
import app.panel.PanelState
import app.dispatch3.StateDispatcher
import app.ui.compose.ComposerImpl
import app.timeline.ActionLambda
import app.timeline.TimelineController

class CollectSourceCoroutine(
    val controller: TimelineController,
    val panelState: PanelState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val source = ComposerImpl.observeFlow(ActionLambda(controller, 4))
        val reducer = PanelReducer(source, 5)
        val dispatcher = StateDispatcher(9, controller, panelState)
        // Source, reducer and dispatcher are built fresh on every invoke, so each run starts its
        // own observation.
        reducer.collect(dispatcher)
    }
}
