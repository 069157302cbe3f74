// Stand-in for Firebase sessions' process-name lookup (its internals are not served): the name of
// this process as the kernel gives it.
package process

import java.io.File

object ProcessNames {
    @JvmStatic
    fun currentProcessName(): String? =
        runCatching { File("/proc/self/cmdline").readText().substringBefore('\u0000') }
            .getOrNull()?.ifEmpty { null }
}
