package app.editor.engine

import app.scene.assets.FillKind

/**
 * Whether the block is a fill block (its type is one of the fill kinds): a fill belongs to its
 * block, so it is not added to, duplicated or destroyed as a layer (LayerEnabledContent's
 * isFillTypeBlock).
 */
internal fun Int.canGroup(engine: SceneContext): Boolean =
    FillKind.lookup(engine.block.getType(this)) != null
