// Stands in for the social SDK's crash shield (the SDK is not served): an object whose code threw
// is marked, and its guarded code is skipped from then on.
package app.crash

import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {
    private val crashing = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    fun isCrashing(owner: Any): Boolean = owner in crashing

    fun handleThrowable(owner: Any, throwable: Throwable) {
        crashing.add(owner)
    }
}
