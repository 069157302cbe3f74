/*
 * Keeps a factory for page sources, two conflated signals and a flow built from PagerFlowBlock,
 * and loadPage swaps in a newly created source. It rejects a factory that hands back the previous
 * instance and registers an action with id 1 on the new source's invalidation tracker. It then
 * asks the old tracker to drop an action with id 2 and invalidates the old source last.
 */
package app.imaging

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.functions.Function0

class PagerHolder(sourceFactory: SourceFactory, val key: Any?, val listener: PagerListener) {
    val sourceFactory: suspend () -> PageSource = sourceFactory
    val invalidateCallbacks: events.ConflatedSignal = events.ConflatedSignal()
    val retryCallbacks: events.ConflatedSignal = events.ConflatedSignal()
    val flow: flows.FlowSource = common.Extensions.createFlow(PagerFlowBlock(this, null))

    companion object {

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun loadPage(holder: PagerHolder, previous: PageSource?): PageSource {
            val source = holder.sourceFactory()
            if (source === previous) {
                throw IllegalStateException("""
                    An instance of PagingSource was re-used when Pager expected to create a new
                    instance. Ensure that the pagingSourceFactory passed to Pager always returns a
                    new instance of PagingSource.""".trimIndent())
            }
            // Register on the new source; runs at once if it is already invalid
            val register = PagerAction(holder, 1)
            val tracker = source.tracker
            // A tracker whose invalid getter reports true is invalidated before registration, so
            // the action then runs at once.
            val invalidGetter = tracker.invalidGetter as Function0<*>?
            if (invalidGetter != null && invalidGetter.invoke() as Boolean) {
                tracker.invalidate()
            }
            if (tracker.invalid) {
                (tracker.callbackInvoker as (Any?) -> Any?).invoke(register)
            } else {
                val lock: Lock = tracker.lock as ReentrantLock
                var invokeNow = true
                lock.lock()
                try {
                    // The validity check and the add happen under one lock, so an invalidation in
                    // between cannot leave the action registered but never called. If the tracker
                    // has turned invalid, the action runs after the lock is released.
                    if (!tracker.invalid) {
                        (tracker.callbacks as MutableList<Any?>).add(register)
                        invokeNow = false
                    }
                } finally {
                    lock.unlock()
                }
                if (invokeNow) {
                    (tracker.callbackInvoker as (Any?) -> Any?).invoke(register)
                }
            }
            if (previous != null) {
                val unregister = PagerAction(holder, 2)
                val previousTracker = previous.tracker
                val lock: Lock = previousTracker.lock as ReentrantLock
                lock.lock()
                try {
                    (previousTracker.callbacks as MutableList<Any?>).remove(unregister)
                } finally {
                    lock.unlock()
                }
            }
            // The old source is invalidated only after the new one is fully set up.
            if (previous != null) previous.tracker.invalidate()
            return source
        }
    }
}
