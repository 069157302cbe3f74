package app.util.lookup

/** The value of a list's item at an index, through [selector] (kind 7: a lazy grid's content type). */
class ListLookupLambda(private val selector: (Any?) -> Any?, private val list: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = selector(list[index])
}
