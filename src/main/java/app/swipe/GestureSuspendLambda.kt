/*
 * Runs tap detection on a pointer scope. It wires in a press handler that moves an offset and a
 * Point callback that launches the pager action. create stores the pointer scope it receives in
 * event on a fresh copy, and invoke creates and starts that copy. invokeSuspend then builds an
 * OffsetSuspendLambda in mode 0 and a DragLambda of kind 0 from the captured values and suspends
 * in TapGestures.detectTaps until that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.swipe

import app.common.CommonKt
import app.coroutine2.CoroutineScope
import app.gestures.PagerState
import app.gestures.TapGestures
import app.input.PointerScope
import app.ui.compose.MutableState
import app.ui.compose.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class GestureSuspendLambda(
    val enabled: Boolean,
    val threshold: Int,
    val offsetState: MutableState<Float>,
    val sizeState: State<Float>,
    val scope: CoroutineScope,
    val state: PagerState,
    val action: State<*>,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var step = 0
    /**
     * Set only by create and read once at step 0 as the PointerScope.
     */
    var event: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        GestureSuspendLambda(
            enabled, threshold, offsetState, sizeState, scope, state, action,
            completion as Continuation<Any?>
        ).apply {
            event = value
        } as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as PointerScope?, p2 as Continuation<*>) as GestureSuspendLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSingletons = COROUTINE_SUSPENDED
        when (step) {
            0 -> {
                CommonKt.throwOnFailure(result)
                val event = event as PointerScope?
                val offsetSuspendLambda = OffsetSuspendLambda(enabled, threshold, offsetState, sizeState, null, 0)
                val dragLambda = DragLambda(scope, state, action, 0)
                step = 1
                if (TapGestures.detectTaps(event, offsetSuspendLambda, dragLambda, this, 3) === coroutineSingletons) return coroutineSingletons
            }

            1 -> {
                CommonKt.throwOnFailure(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }; return Unit
    }
}
