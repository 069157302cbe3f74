package viewer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import resources.ReleasableResource

/** A viewer's model: the resource it holds open and its state (its items). */
class ViewerModel(initial: ViewerState) {
    val resourceHolder: MutableState<Any?> = mutableStateOf(null)

    private val state = mutableStateOf(initial)

    fun state(): ViewerState = state.value

    fun updateState(newState: ViewerState) {
        state.value = newState
    }
}

/** What a viewer shows: the current item, its items, the position, whether it plays, and an error. */
data class ViewerState(
    val current: Any?,
    val items: List<Any?>,
    val position: Long,
    val playing: Boolean,
    val error: Any?,
) {
    companion object {
        /** [state]'s copy in compiled form: a set bit of [mask] keeps that field of [state]. */
        @JvmStatic
        fun copy(state: ViewerState, current: Any?, items: List<Any?>, position: Long, playing: Boolean, error: Any?, mask: Int): ViewerState =
            ViewerState(
                if (mask and 1 != 0) state.current else current,
                if (mask and 2 != 0) state.items else items,
                if (mask and 4 != 0) state.position else position,
                if (mask and 8 != 0) state.playing else playing,
                if (mask and 16 != 0) state.error else error,
            )
    }
}

/** Releases a closed viewer's items (those that hold a resource), as a coroutine's block. */
class ReleaseItemsTask(
    private val items: List<Any?>,
    private val model: ViewerModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        for (item in items) {
            (item as? ReleasableResource)?.close()
        }
        return Unit
    }
}
