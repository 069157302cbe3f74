package app.toggles

import app.fillpanel.FillPanelState
import app.functions.ActionHandler

/** The fill card's switch (kind 19): hands onFillChange whether the fill is on. panel is the card whose switch it is. */
class ToggleLambda(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val onFillChange: ActionHandler,
    @Suppress("UNUSED_PARAMETER") panel: FillPanelState,
) : (Boolean) -> Any? {
    override fun invoke(checked: Boolean): Any? = onFillChange.invoke(checked)
}
