/*
 * Property delegate for operation resources. Each instance adds itself to its operation's
 * setupBlocks when constructed, and getValue returns whatever value holds, cast to T.
 */
package ly.img.android.pesdk.backend.operator.rox

import kotlin.reflect.KProperty

internal class SetupInit<T : Any>(
        val factory: RoxOperation,
        @JvmField val initializer: () -> Any
) {

    /**
     * This starts as the OperationSingleton.INSTANCE sentinel. Reading the property before the
     * initializer's product is stored here fails the cast at the access.
     */
    @JvmField var value: Any? = OperationSingleton.INSTANCE

    init {
        // Registers this block with the owning operation.
        factory.setupBlocks.add(this)
    }

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value as T

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String = (value as T).toString()
}
