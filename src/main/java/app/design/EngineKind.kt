package app.design

import app.scene.assets.BlockType

// Engine names (README): the block kinds under the names LayerPositionSync compares with.
object EngineKind {
    @JvmField
    val Text: BlockType = BlockType.text
}
