package app.lambda

/**
 * A click semantics action (SemanticsConfigurer): runs its action and reports it handled. Kinds 0
 * and 18 are the click, 1 and 19 the long click.
 */
class D_2(@JvmField val kind: Int, @JvmField val action: () -> Unit) : () -> Boolean {
    override fun invoke(): Boolean {
        action()
        return true
    }
}
