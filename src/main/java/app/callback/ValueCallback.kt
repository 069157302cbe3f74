package app.callback

/**
 * A value callback made with an action, the value it was made for (a colour, packed as
 * graphics.Color's Long) and its kind (8: a colour pick): a value handed to it goes on to the action.
 */
class ValueCallback(
    @JvmField val action: Function1<*, *>,
    @JvmField val value: Long,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = (action as (Any?) -> Any?)(p1)
}
