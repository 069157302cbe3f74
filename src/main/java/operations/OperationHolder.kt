package operations

/** Runs an update of what it belongs to. */
fun interface Updater {
    fun update()
}

/** Holds the updater of an operation (ImageTask 14 runs it). */
class OperationHolder(val updater: Updater)
