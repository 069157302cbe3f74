/*
 * Function object that returns the same Int on every call; the shared instances yield 30 and 100.
 */
package lazy.placement

internal class ConstantIntSupplier(private val value: Int) : () -> Int {

    override fun invoke(): Int = value

    companion object {
        val SMALL: ConstantIntSupplier = ConstantIntSupplier(30)
        val LARGE: ConstantIntSupplier = ConstantIntSupplier(100)
    }
}
