package ly.img.android.pesdk.ui.panels

import app.settings.StateHandler

/**
 * Base of the panels that pick a colour for the current layer from a list of colour items.
 */
abstract class ColorOptionToolPanel(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {

    /** The colour items offered. */
    abstract val colorList: List<*>

    /** The colour of the current layer, as an ARGB int. */
    abstract var color: Int
}
