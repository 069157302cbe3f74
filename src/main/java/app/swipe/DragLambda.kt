/*
 * Launches a coroutine in the captured scope each time it is called with a Point. Kind 0 starts an
 * ActionCollector and any other kind a UserInputCoroutine, and each is given the pager and the
 * state holder.
 */
package app.swipe

import app.coroutine2.CoroutineScope
import app.geometry.Point
import app.gestures.PagerState
import app.compose.indicator.UserInputCoroutine
import app.ui.compose.State
import app.util3.Diagnostics
import kotlin.jvm.internal.Lambda

class DragLambda(
    val scope: CoroutineScope,
    val state: PagerState,
    val stateHolder: State<*>,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun onDrag(position: Long) {
        val scope = this.scope
        val kind = this.kind
        val pager = state
        val dragState = stateHolder

        when (kind) {
            0 -> {
                Diagnostics.launch(scope, null, 0, ActionCollector(pager, dragState, null), 3)
                return
            }
            else -> {
                Diagnostics.launch(scope, null, 0, UserInputCoroutine(pager, dragState, null), 3)
                return
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        // The argument must be a Point; a null or any other type throws before anything is
        // launched.
        onDrag((p1 as Point).packed)
        return Unit
    }
}
