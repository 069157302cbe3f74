/*
 * Returns its argument unchanged, for callers that need a function value which passes data
 * straight through.
 */
package ui.compose.transition

object IdentityFunction : Function1<Any?, Any?> {
    override fun invoke(
        value: Any?,
    ): Any? {
        return value
    }
}
