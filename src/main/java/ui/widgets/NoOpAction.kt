/*
 * Provides one shared no-argument function that does nothing when invoked.
 */
package ui.widgets

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
