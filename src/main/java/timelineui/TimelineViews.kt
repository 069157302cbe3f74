package timelineui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.timeline.TimelineController
import screens.Screens

/**
 * The timeline's panel and overlay that app.ui.compose4.ContentLambda (kinds 22 and 25) restarts:
 * the panel hands its controller to the event callback when tapped; the overlay hands the state's
 * current value to its handler.
 */
object TimelineViews {
    @JvmStatic
    fun timelinePanel(controller: TimelineController, onEvent: (Any?) -> Any?, composer: Composer, changed: Int) =
        Screens.statePanel("timelinePanel", controller, onEvent, composer, changed)

    @JvmStatic
    fun timelineOverlay(state: State<*>, handler: (Any?) -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(Modifier.testTag("timelineOverlay").fillMaxWidth().clickable { handler(state.value) })
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
