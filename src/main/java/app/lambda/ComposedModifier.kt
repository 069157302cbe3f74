/*
 * Builds a remembered object for a modifier and a composer, with the kind chosen by `mode`. Mode 0
 * returns a `CallbackModifier`. Mode 1 chains the incoming modifier with an `O0.e_2` that wraps a
 * remembered `O0.c_2` state and the callback. Any other mode returns a `HybridImageLoader`. Modes
 * 0 and 1 ignore the incoming modifier and return their cached object on its own.
 */
package app.lambda

import M0.M
import O0.a
import app.ui.compose.A
import app.ui.compose.V
import app.ui.compose.e
import app.ui.compose.h0
import app.ui.compose.q
import image.HybridImageLoader
import kotlin.jvm.internal.Lambda

class ComposedModifier(val mode: Int, val callback: Xc.b_2<*, *>) : Lambda<Any?>(3), Xc.d_2<Any?, Any?, Any?, Any?> {

    fun composeModifier(modifier: M0.o_2, composerRef: B0.m_2): M0.o_2 {
        // `empty` is compared against the slot returned by `A()` or `j`, so it marks a slot that
        // nothing has been stored in yet.
        val empty = B0.l_2.a
        when (mode) {
            0 -> {
                val composer = composerRef as B0.D_2
                composer.V(1176407768)
                composer.V(1157296644)
                val changed = composer.e(callback)
                var cached = composer.A()
                // The `CallbackModifier` is rebuilt when `e(callback)` reports true or the slot is
                // still `empty`; otherwise the instance from the previous composition is reused.
                if (changed || cached === empty) {
                    cached = CallbackModifier(callback)
                    composer.h0(cached)
                }
                // Both `V` calls above are matched by this `q(false)` and the one at the end of
                // the branch.
                composer.q(false)
                val result = cached as CallbackModifier
                composer.q(false)
                return result
            }
            1 -> {
                val composer = composerRef as B0.D_2
                var cached = A5.e_2.j(composer, -1689569019, -492369756)
                if (cached === empty) {
                    val created = O0.c_2()
                    cached = created
                    // `a` is set before `h0` stores the object, so later compositions that read it
                    // back find it already initialised.
                    created.a = O0.i_2.a
                    composer.h0(cached)
                }
                composer.q(false)
                val trackerState = cached as O0.c_2
                // The state object is created only once, but `O0.e_2` is rebuilt on every call, so
                // a new callback is used without resetting the state.
                val result = modifier.M(O0.e_2(trackerState, callback))
                composer.q(false)
                return result
            }
            else -> {
                val composer = composerRef as B0.D_2
                composer.V(-216544774)
                composer.V(1157296644)
                val changed = composer.e(callback)
                var cached = composer.A()
                if (changed || cached === empty) {
                    cached = HybridImageLoader(callback)
                    composer.h0(cached)
                }
                composer.q(false)
                val loader = cached as HybridImageLoader
                composer.q(false)
                return loader
            }
        }
    }

    /**
     * The third argument is ignored. A wrong argument type throws `ClassCastException` at these
     * casts.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val modifier = o as M0.o_2
        val composer = o1 as B0.m_2
        return composeModifier(modifier, composer)
    }
}
