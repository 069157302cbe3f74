/*
 * Runs a user-input-priority scroll on the pager and, once that scroll has finished, calls the
 * no-argument function held in onDone. It is a resumable two-argument suspend lambda. create
 * copies the captured pager and onDone into a fresh instance bound to the given completion, and
 * invoke builds one and starts it. step records where invokeSuspend picks up.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.swipe

import app.common.CommonKt
import app.coroutine2.CoroutineScope
import app.foundation.MutatePriority
import app.gestures.PagerState
import app.ui.compose.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ActionCollector(
    val pager: PagerState,
    val onDone: State<*>,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the scroll is requested and 1 after; any other value makes invokeSuspend throw.
     */
    var step = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ActionCollector(pager, onDone, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope?, p2 as Continuation<*>) as ActionCollector).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSingletons = COROUTINE_SUSPENDED
        when (step) {
            0 -> {
                CommonKt.throwOnFailure(result)
                val dragInput = MutatePriority.UserInput
                val dragBlock = ScrollBlock(2, null)
                // step is set before the call because a suspended scroll re-enters invokeSuspend
                // through the step 1 branch, which only rethrows a failure before onDone runs.
                step = 1
                if (pager.scroll(dragInput, dragBlock, this) === coroutineSingletons) return coroutineSingletons
            }

            1 -> {
                CommonKt.throwOnFailure(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }; (onDone.value as Function0<*>).invoke(); return Unit
    }
}
