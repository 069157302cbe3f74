package ly.img.android.pesdk.backend.layer.base

import kotlin.reflect.KProperty

/**
 * A GL object of a layer, built on the GL thread: the layer lists it in its setup blocks and
 * GlLayerBase.glDrawLayer sets value from initializer on each new GL context.
 */
class SetupDelegate<T>(layer: RenderableLayerBase, @JvmField val initializer: () -> T) {
    @JvmField
    var value: Any? = null

    init {
        layer.setupBlocks.add(this)
    }

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value as T
}

/** TextLayerRenderer's name for the same delegate. */
typealias GlObjectDelegate<T> = SetupDelegate<T>
