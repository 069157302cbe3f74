package app.lambda

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.editor.OnChangeStrokeWidth

/** The list state that app.ui.content.ComposeContentLambda's kind 5 derives the Add audio button's visibility from. */
typealias j1_2 = androidx.compose.foundation.lazy.LazyListState

/**
 * A callback of three captured values made by app.ui.content.ComposeContentLambda, by [kind]: 17 the
 * stroke width slider's end of a move (first the panel's settings, second the event callback, third
 * the slider's state): the slider's value goes on as OnChangeStrokeWidth; 18 and 19 the add menu's
 * first and last items (the menu's expanded state second and third): the menu closes.
 */
@Suppress("UNCHECKED_CAST")
class H0_2(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            17 -> (second as (Any?) -> Any?).invoke(OnChangeStrokeWidth(((third as State<*>).value as Number).toFloat()))
            18 -> (second as MutableState<Any?>).value = false
            else -> (third as MutableState<Any?>).value = false
        }
    }
}
