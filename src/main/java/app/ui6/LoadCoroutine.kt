/*
 * Collects the panel state of a PanelSources after mapping it through PanelStateMapper. When
 * started, it builds an EditorAccess over the view model's panelState, maps it with
 * Flows.mapLatest, and suspends in Flows.collect. state then moves from 0 to 1, so resumption only
 * rethrows a failure before returning Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.ui6

import app.common.CommonKt
import app.coroutine2.CoroutineScope
import app.swipe.EditorAccess
import app.util3.Flows
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class LoadCoroutine(
    val viewModel: PanelSources, continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {
    /**
     * 0 before collection starts and 1 once it has begun; any other value throws.
     */
    var state = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LoadCoroutine(viewModel, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope?, p2 as Continuation<*>) as LoadCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSingletons = COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                CommonKt.throwOnFailure(result)
                val baseViewModel = viewModel

                val panelState = baseViewModel.panelState
                val editorAccess = EditorAccess(panelState, baseViewModel, 5)
                val flow = Flows.mapLatest(PanelStateMapper(baseViewModel, null), editorAccess)

                state = 1
                // Returns the suspension marker while collection is still running; a collection
                // that completes without suspending falls through to return Unit.
                if (Flows.collect(flow, this) === coroutineSingletons) {
                    return coroutineSingletons
                }
            }

            1 -> {
                CommonKt.throwOnFailure(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
