package app.toolbar

import app.editor.TogglePreviewMode

/**
 * The top bar's preview toggle: the new checked state goes to the editor as TogglePreviewMode
 * through send. Kind 21 (app.ui2's top bar) and 4 (ToggleCallback, the other editor's) do the same.
 */
class ToggleLambda(val kind: Int, val send: Function1<*, *>) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        @Suppress("UNCHECKED_CAST")
        (send as Function1<Any?, Any?>).invoke(TogglePreviewMode(checked))
    }
}
