package ly.img.android.pesdk.backend.layer.base

import kotlin.reflect.KProperty

/**
 * A delegate that registers itself in the setup blocks of its layer.
 * Its value starts as [DEFAULT] and is read through [getValue].
 */
class SetupInit<T : Any>(val layer: RenderableLayerBase, val initializer: () -> T) {

    /**
     * Holds DEFAULT until something stores the value produced by initializer.
     */
    var value: Any? = DEFAULT

    init {
        // Registered as soon as it is constructed, so the layer lists every delegate it creates.
        layer.setupBlocks.add(this)
    }

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Unchecked cast: this returns a real T only after DEFAULT has been replaced.
        return value as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String {
        return (value as T).toString()
    }

    companion object {
        /** The value of a delegate whose initializer has not run yet. */
        @JvmField
        val DEFAULT = Any()
    }
}
