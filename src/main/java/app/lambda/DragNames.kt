package app.lambda

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** foundation's MutatePriority (a drag's priority). */
typealias L0_2 = MutatePriority

/**
 * A drag under its state's mutex (LoadingStateCoroutine): [block] runs in [dragScope] with
 * [priority], after any drag of a lower priority is cancelled.
 */
class N0_2(
    val priority: L0_2,
    val mutex: MutatorMutex,
    val block: Function2<*, *, *>,
    val dragScope: DragScope,
    val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        mutex.mutateWith(dragScope, priority, block as suspend DragScope.() -> Unit)
}
