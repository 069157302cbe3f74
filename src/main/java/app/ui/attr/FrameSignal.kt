package app.ui.attr

/**
 * A boolean that threads wait for: waiters check [signaled] and wait on [monitor] (also reached as
 * [lock]) under its lock; setting the signal to true wakes every waiter, setting it to false clears it.
 */
class FrameSignal(initial: Boolean) {
    @JvmField
    val monitor: Any = Any()

    @JvmField
    val lock: Any = monitor

    @JvmField
    @Volatile
    var signaled: Boolean = initial

    var value: Boolean
        get() = signaled
        set(value) = set(value)

    fun set(value: Boolean) {
        synchronized(monitor) {
            signaled = value
            if (value) {
                (monitor as Object).notifyAll()
            }
        }
    }

    fun setSignaled(value: Boolean) = set(value)
}
