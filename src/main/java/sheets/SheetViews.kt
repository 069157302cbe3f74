package sheets

import androidx.compose.runtime.Composer
import options.OptionsState
import screens.Screens
import sorting.SortState

/** The options and sort sheets that app.ui.compose4.ContentLambda (kinds 23 and 24) restarts: each hands its state to the event callback when tapped. */
object SheetViews {
    @JvmStatic
    fun optionsSheet(state: OptionsState, onEvent: (Any?) -> Any?, composer: Composer, changed: Int) =
        Screens.statePanel("optionsSheet", state, onEvent, composer, changed)

    @JvmStatic
    fun sortSheet(state: SortState, onEvent: (Any?) -> Any?, composer: Composer, changed: Int) =
        Screens.statePanel("sortSheet", state, onEvent, composer, changed)
}
