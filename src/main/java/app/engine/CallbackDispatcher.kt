package app.engine

/**
 * Hands the engine's result on to the waiting side as it came; the one dispatcher that every
 * native callback is given, under each of the names its callers use.
 */
object CallbackDispatcher : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = result

    val dispatcher get() = this
    val DEFAULT get() = this
    val Default get() = this
    val handler get() = this
    val instance get() = this
    val standard get() = this
    val Main get() = this
    val Background get() = this
    val ONE_SHOT get() = this
    val SUBSCRIPTION get() = this
    val unitResult get() = this
    val thumbnailResult get() = this
    val forResult get() = this
    val forEvents get() = this
}
