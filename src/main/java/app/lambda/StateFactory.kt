/*
 * Creates a new IndexedState for the stored index on every call.
 */
package app.lambda

internal class StateFactory(
    private val index: Int
) : () -> IndexedState {
    override fun invoke(): IndexedState = IndexedState(index)
}
