package support

/**
 * A lazy list's per-index lookup over its list of items (kind 11: the content type of the item at
 * the index, which is the default one, none).
 */
class IndexedLookup(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
