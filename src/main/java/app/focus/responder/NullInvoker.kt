/*
 * Function object taking no arguments that always returns null.
 */
package app.focus.responder

internal object NullInvoker : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
