package app.callbacks

import androidx.compose.runtime.Composer
import app.editor.OnBack
import app.editor.OnExport
import app.editor.OnRedo
import app.editor.OnUndo

/**
 * A top bar or close button's click: sends its event to the editor through send. The kind says
 * which: 1 close (OnBack), 2 undo, 3 redo, 4 export.
 */
class CallbackFactory(val kind: Int, val send: Function1<*, *>) : () -> Unit {
    override fun invoke() {
        val event = when (kind) {
            1 -> OnBack.INSTANCE
            2 -> OnUndo.INSTANCE
            3 -> OnRedo.INSTANCE
            else -> OnExport.INSTANCE
        }
        @Suppress("UNCHECKED_CAST")
        (send as Function1<Any?, Any?>).invoke(event)
    }

    companion object {
        /** Makes the click of the kind and remembers it in the composer's current slot. */
        @JvmStatic
        fun create(kind: Int, send: Function1<*, *>, composer: Composer): CallbackFactory =
            CallbackFactory(kind, send).also { composer.updateRememberedValue(it) }
    }
}
