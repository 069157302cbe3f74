package listeners

import androidx.compose.ui.focus.FocusState

/**
 * The title field's focus listener (app.actions2.TimelineLambda, kind 3): once the field has had the
 * focus, losing it calls [onDismiss].
 */
class FocusCallback(@JvmField val kind: Int, @JvmField val onDismiss: Function0<*>) : Function1<Any?, Any?> {
    private var focused = false

    override fun invoke(state: Any?): Any? {
        val hasFocus = (state as FocusState).isFocused
        if (focused && !hasFocus) {
            onDismiss.invoke()
        }
        focused = hasFocus
        return Unit
    }
}
