package app.ui4

/** Returns null for every item. */
class NullKeySelector private constructor() : (Any?) -> Any? {
    /**
     * The argument is ignored; the result is null for any input.
     */
    override fun invoke(index: Any?): Any? = null

    companion object {
        val INSTANCE = NullKeySelector()
    }
}
