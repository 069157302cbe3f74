package app.adapters

import androidx.compose.runtime.MutableState
import app.editor.OnChangeStrokeColor

/**
 * A one-argument callback made by app.ui.content.ComposeContentLambda, by [kind]: 20 the stroke
 * panel's colour pick (first the event callback, second the panel's settings): the picked packed
 * colour goes on as OnChangeStrokeColor, after OutlineChanged(true) when the panel's block has no
 * stroke; 25 the add menu's picked content (first the asset library's view model, second the menu's
 * expanded state): the pick goes to the view model, then the menu closes.
 */
@Suppress("UNCHECKED_CAST")
class V_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            20 -> {
                // A colour picked while the block has no stroke turns the stroke on first.
                if (!(second as app.compose.i_2).b) (first as (Any?) -> Any?).invoke(app.editor.OutlineChanged(true))
                (first as (Any?) -> Any?).invoke(OnChangeStrokeColor((p1 as Number).toLong()))
            }
            else -> {
                (first as app.asset.H_2).onEvent(p1)
                (second as MutableState<Any?>).value = false
            }
        }
        return Unit
    }
}
