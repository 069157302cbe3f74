package app.action

/** The reply callbacks of API calls, selected by [kind]: kind 23 ignores the reply. */
class ReplyCallback(private val kind: Int) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
    }
}
