package app.remember

import androidx.compose.runtime.Composer
import app.functions.ActionHandler

object RememberedCallbacks {
    /**
     * A colour row's click on its no-colour swatch (kinds 18-21, one per row of the fill card): hands
     * onFillChange false, the fill turned off; kind 22, the stroke panel's (nc.a_2.j): hands the
     * panel's event sink OutlineChanged(false), the stroke turned off. The callback is remembered in
     * the composer's current slot, which the caller's group opened.
     */
    @JvmStatic
    fun callbackFor(kind: Int, onFillChange: ActionHandler, composer: Composer): Any {
        val callback: () -> Any? = { onFillChange.invoke(if (kind == 22) app.editor.OutlineChanged(false) else false) }
        composer.updateRememberedValue(callback)
        return callback
    }
}
