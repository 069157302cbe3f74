package app.toolbar

import androidx.compose.runtime.Composer
import app.callbacks.CallbackFactory

/**
 * The other editor's top bar and close button clicks (app.ui2's kinds 20 and 24 close, 25 undo, 26
 * redo, 27 export): the same clicks as CallbackFactory's.
 */
object ToolbarCallbacks {
    @JvmStatic
    fun create(kind: Int, send: Function1<*, *>, composer: Composer): CallbackFactory =
        CallbackFactory.create(
            when (kind) {
                20, 24 -> 1
                25 -> 2
                26 -> 3
                else -> 4
            },
            send, composer,
        )
}
