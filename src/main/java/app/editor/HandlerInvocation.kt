package app.editor

/**
 * One call of an event handler, posted to run on the handler's thread: it hands the payload and
 * the event to the block.
 */
class HandlerInvocation(
    private val block: Function2<Any?, Any?, Any?>,
    private val payload: Any?,
    private val event: Any?,
) : Runnable {
    override fun run() {
        block(payload, event)
    }
}
