/*
 * Runs a collecting block against a producer channel inside a child scope, then closes the channel
 * and passes along any failure. Label 0 starts the work, label 1 resumes after a suspension, and
 * any other label is rejected.
 */
package app.imaging

import kotlin.Unit
import kotlin.jvm.functions.Function2

class CollectJob(val channel: producers.ProducerChannel, val block: Function2<*, *, *>, completion: continuation.ResumeHandle?) : suspendbase.SuspendBody(2, completion), Function2<coroutine.WorkScope, continuation.ResumeHandle, Any?> {
    var label = 0
    /**
     * Each invoke builds a fresh instance through create, so every run starts with its label at 0.
     */
    override fun create(value: Any?, completion: continuation.ResumeHandle): continuation.ResumeHandle = CollectJob(channel, block, completion)
    override fun invoke(scope: coroutine.WorkScope, completion: continuation.ResumeHandle): Any? {
        val job = create(scope, completion) as CollectJob
        return job.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = coroutinestate.SuspendState.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            try {
                results.ResultChecks.throwOnFailure(result)
            } catch (th: Throwable) {
                // A failed resume result closes the channel with that failure instead of closing
                // it normally.
                channel.close(th)
                return Unit
            }
        } else {
            results.ResultChecks.throwOnFailure(result)
            try {
                val collect = CollectBlock(channel, block, null)
                // Set before the call so that a resume after suspension takes the label-1 branch.
                label = 1
                if (scopes.Scopes.runScoped(collect, this) === suspended) {
                    return suspended
                }
            } catch (th: Throwable) {
                channel.close(th)
                return Unit
            }
        }
        // Close the channel normally, or with the failure raised while closing
        try {
            channel.close(null)
        } catch (th: Throwable) {
            channel.close(th)
        }
        return Unit
    }
}
