package app.crash

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Turns off code that failed: once a throwable from an object (or a class) was handed to [handle],
 * that object reports [isCrashing] and its guarded code does nothing from then on.
 */
object CrashGuard {
    private val crashing: MutableSet<Any> = Collections.newSetFromMap(Collections.synchronizedMap(WeakHashMap<Any, Boolean>()))

    @JvmStatic
    fun isCrashing(owner: Any): Boolean = crashing.contains(owner)

    @JvmStatic
    fun handle(owner: Any, throwable: Throwable) {
        crashing.add(owner)
        Log.w("CrashGuard", "Disabled after a failure: $owner", throwable)
    }

    @JvmStatic
    fun handleThrowable(owner: Any, throwable: Throwable) = handle(owner, throwable)
}
