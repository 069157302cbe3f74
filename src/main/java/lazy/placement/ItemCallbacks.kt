/*
 * One function class whose fixed variant picks its behaviour: ignore the argument and return Unit,
 * return null, or turn a two-number list into a ListScrollState.
 */
package lazy.placement

internal class ItemCallbacks(private val variant: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> Unit
            1 -> null
            else -> {
                // Needs a list with at least two Number elements, e.g. [3, 120] gives
                // ListScrollState(3, 120); anything else throws.
                val list = p1 as List<*>
                ListScrollState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
        }
    }

    companion object {
        val UNIT_CONSUMER: ItemCallbacks = ItemCallbacks(0)
        val NULL_CONSUMER: ItemCallbacks = ItemCallbacks(1)
        val PAIR_MAPPER: ItemCallbacks = ItemCallbacks(2)
    }
}
