package export

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A GL resource of a saver: the factory makes it at its first use, on the GL thread that the saver
 * renders on, and the same one is given from then on.
 */
class GlResourceDelegate<T>(val owner: Any, private val factory: () -> Any) : ReadOnlyProperty<Any?, T> {
    private var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        (value ?: factory().also { value = it }) as T
}
