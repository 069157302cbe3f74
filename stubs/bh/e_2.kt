// Stand-in for okio's AsyncTimeout queue (its head node, lock condition and idle times are private
// to okio): the nodes of timeouts waiting in time order, for app/fonts/TypefaceLoader.takeNextNode.
package bh

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

open class e_2 {
    /** The next node in the queue. */
    @JvmField
    var f: e_2? = null

    /** When this node's timeout is due, in System.nanoTime() units. */
    @JvmField
    var g: Long = 0L

    companion object {
        @JvmField
        val lock = ReentrantLock()

        /** Signalled when the queue changes; waited on under [lock]. */
        @JvmField
        val i: Condition = lock.newCondition()

        /** How long the watchdog waits on an empty queue, in milliseconds. */
        @JvmField
        val j: Long = TimeUnit.SECONDS.toMillis(60)

        /** The same wait in nanoseconds. */
        @JvmField
        val k: Long = TimeUnit.MILLISECONDS.toNanos(j)

        /** The queue's head (a sentinel node); null while no timeout is queued. */
        @JvmField
        var l: e_2? = null
    }
}
