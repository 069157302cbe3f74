package app.files

import java.io.File

/**
 * The load of one file. While it runs, its path is in activeFiles (under lock), so the same path is
 * not loaded twice; state holds the outcome, a LoadError when it failed (app.adapters.FunctionAdapter
 * kind 8 ends it).
 */
class FileLoadTask(private val file: File) {
    val state = State()

    fun file(): File = file

    /** The load's outcome, null while none is known. */
    class State {
        @Volatile
        var value: Any? = null
            private set

        fun update(value: Any?) {
            this.value = value
        }
    }

    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        val activeFiles: MutableSet<String> = HashSet()
    }
}
