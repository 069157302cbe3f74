package collections

/** kotlin-stdlib's MutableList.removeAll(predicate), as the compiled callers hand it a list and a predicate. */
object CollectionFilters {
    @JvmStatic
    fun <T> removeMatching(list: MutableList<T>, predicate: (T) -> Boolean): Boolean = list.removeAll(predicate)
}
