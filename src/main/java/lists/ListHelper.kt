package lists

/** List edits that the settings run on their item lists. */
object ListHelper {

    /** Removes every element that the filter accepts; the filter is only given the list's elements. */
    @JvmStatic
    fun <T> removeMatching(list: MutableList<*>, filter: (T) -> Boolean): Boolean {
        @Suppress("UNCHECKED_CAST")
        return (list as MutableList<T>).removeAll(filter)
    }
}
