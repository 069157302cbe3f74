package composehelpers

import androidx.compose.runtime.Composer
import groups.GroupEnds

// Binding (README, "The Compose binding"): the three group ends that close a compiled column
// (groups.GroupEnds.end), under the asset library's name.

object Callbacks {
    @JvmStatic
    fun endColumn(composer: Composer, first: Boolean, second: Boolean, third: Boolean) =
        GroupEnds.end(composer, first, second, third)

    /**
     * ColorPickerScreen's remembered action (kind 15 the title bar's close, 16 the picker's finished
     * change): a function that sends the kind's colorpicker.ColorPickerEvent to [onEvent].
     */
    @JvmStatic
    fun storeEventHandler(kind: Int, onEvent: (Any?) -> Unit, composer: Composer): Any {
        val handler: () -> Unit = {
            onEvent(if (kind == 15) colorpicker.ColorPickerEvent.Close else colorpicker.ColorPickerEvent.PickFinished)
        }
        composer.updateRememberedValue(handler)
        return handler
    }
}
