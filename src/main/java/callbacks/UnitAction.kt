/*
 * A shared no-op action that returns Unit, used as one instance.
 */
package callbacks

class UnitAction : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val instance = UnitAction()
    }
}
