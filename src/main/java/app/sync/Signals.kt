package app.sync

/** Wakes every thread that waits on the lock (under the lock's monitor, as Object.notifyAll needs). */
object Signals {
    @JvmStatic
    fun notifyReady(lock: Any?) {
        if (lock != null) {
            synchronized(lock) {
                (lock as Object).notifyAll()
            }
        }
    }
}
