package fh

import android.content.Context
import appcontext.ApplicationContextHolder

/** Binding: the engine's application context (`a`) under the name that SdkUtils sets it by. */
object a_2 {
    var a: Context?
        get() = ApplicationContextHolder.context
        set(value) {
            ApplicationContextHolder.context = value
        }

    /** lazy(initializer): the dock's button ids (DockComposables), each made once on first read. */
    @JvmStatic
    fun a0(initializer: () -> Any): Lazy<Any> = lazy(initializer)

    /** A timeline sheet over a lazy list (ComposeContentLambda's kind 18 restarts it). */
    @JvmStatic
    fun r(state: zf.g_2, listState: app.ui5.U_2, onEvent: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.lazy.restartGroup(-1474815217, 18, state, listState, onEvent, composer, changed)
}
