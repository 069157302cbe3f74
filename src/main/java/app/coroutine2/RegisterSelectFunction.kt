/*
 * Registers a select clause on a job in one pass: the job's state is polled, the select gets Unit
 * as its result when that state is no BoxScope, and otherwise the state is registered and the
 * handle from invokeOnCompletion is kept as the select's disposable.
 */
package app.coroutine2

import app.select.SelectTarget
import app.select.SelectTargetImpl

/** Registers a select clause that completes when the job finishes. */
class RegisterSelectFunction private constructor() :
    kotlin.jvm.functions.Function3<CancellableJob, Any?, Any?, Unit> {
    override fun invoke(p1: CancellableJob, p2: Any?, p3: Any?) {
        val select = p2 as SelectTarget
        while (true) {
            val o = p1.poll()
            if (o !is BoxScope) {
                // Already complete: select immediately.
                (select as SelectTargetImpl).result = Unit
            } else {
                // A negative tryRegister result sends the loop back to poll a fresh state.
                if (p1.tryRegister(o) < 0) {
                    continue
                }
                val invokeOnCompletion: PanelState = p1.invokeOnCompletion(
                    onCancelling = false,
                    invokeImmediately = true,
                    handler = NoSelection(p1, select, 1)
                )
                (select as SelectTargetImpl).disposable = invokeOnCompletion
            }
            return
        }
    }

    companion object {
        val INSTANCE = RegisterSelectFunction()
    }
}
