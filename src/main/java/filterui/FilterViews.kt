package filterui

import androidx.compose.runtime.Composer
import filtering.FilterState
import screens.Screens

/** The filter panel that app.ui.compose4.ContentLambda (kind 21) restarts: it hands its state to the event callback when tapped. */
object FilterViews {
    @JvmStatic
    fun filterPanel(state: FilterState, onEvent: (Any?) -> Any?, composer: Composer, changed: Int) =
        Screens.statePanel("filterPanel", state, onEvent, composer, changed)
}
