// Stand-in for the engine's DesignBlockEvent (the native engine is not served): a block and what
// happened to it, as the engine's block events give them.
package ly.img.engine

import app.scene.assets.BlockEventType

class DesignBlockEvent(val block: Int, val type: BlockEventType) {
    override fun equals(other: Any?): Boolean = other is DesignBlockEvent && other.block == block && other.type == type

    override fun hashCode(): Int = 31 * block + type.hashCode()

    override fun toString(): String = "DesignBlockEvent(block=$block, type=$type)"
}
