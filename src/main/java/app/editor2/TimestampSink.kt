package app.editor2

/**
 * Stateless, so one shared object serves every caller needing this callback.
 */
object TimestampSink : (Color2) -> Unit {
    override fun invoke(p: Color2) {
        // The value is not used
    }
}
