package ui.support

import app.adapters.q0_2
import app.coroutine2.G_2
import kotlin.coroutines.coroutineContext

/** Checks once per frame whether the popup's view moved on screen and calls [y_2.j] when it did. */
class LayoutWatcher(@JvmField val owner: y_2) {

    suspend fun watch(g: G_2) {
        // The check runs once per loop pass for as long as r7.f_2.D(g) holds.
        while (r7.f_2.D(g)) {
            j0.q_2.B(coroutineContext.get(q0_2.a))
            B0.E_2.B(coroutineContext).a(LongIgnorer)
            val location = owner.Q0_3
            // The old coordinates must be read first, because getLocationOnScreen overwrites this
            // same array.
            val x = location[0]
            val y = location[1]
            owner.D0.getLocationOnScreen(location)
            if (x != location[0] || y != location[1]) {
                owner.j()
            }
        }
    }
}
