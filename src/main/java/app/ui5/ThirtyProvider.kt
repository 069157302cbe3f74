/*
 * Returns the constant 30, boxed as Any, on every call.
 */
package app.ui5

internal object ThirtyProvider : () -> Any {
    override fun invoke(): Any = 30
}
