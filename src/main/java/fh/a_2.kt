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
}
