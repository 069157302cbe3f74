/*
 * Sends one PendingAction, built from the stored callback, onFinish and mode, into the view
 * model's pendingActions, then finishes with Unit; it suspends if emit suspends. create ignores
 * its value argument, so each run depends only on the constructor fields.
 */
package app.asset

import base.raw
import continuations.SuspendBlock
import coroutines.Continuation
import flow.PendingAction
import functions.Callback1
import app.coroutine2.CoroutineScope
import intrinsics.CoroutineState
import results.ResultSupport

class DispatchCoroutine(
    val viewModel: LibraryViewModel,
    val sourceId: Callback1,
    val onFinish: Function0<*>,
    val mode: Int,
    completion: Continuation?
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation): kotlin.coroutines.Continuation<Unit> {
        return DispatchCoroutine(this.viewModel, this.sourceId, this.onFinish, this.mode, completion)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (this.create(o as CoroutineScope, o1 as Continuation) as DispatchCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.raw()
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, the only remaining work is to rethrow a failed emit.
            ResultSupport.throwOnFailure(result)
        } else {
            ResultSupport.throwOnFailure(result)
            val actions = this.viewModel.pendingActions
            val request = PendingAction(this.sourceId, this.onFinish, this.mode)
            // Set before emit so that a suspended emit resumes into the label 1 branch rather than
            // sending again.
            this.label = 1
            if (actions.emit(request, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
