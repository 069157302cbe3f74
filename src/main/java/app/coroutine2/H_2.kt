package app.coroutine2

import app.editor.engine.getType
import app.scene.assets.TypedId
import engine.nativecalls.EngineBlockApi

/** Block effect lookups (TypefaceLoader.readBlockProperties). */
object H_2 {
    /** The block's first effect of the given kind, or null when it has none. */
    fun L(api: EngineBlockApi, blockId: Int, kind: TypedId): Int? =
        api.getIdList(blockId).map { (it as Number).toInt() }.firstOrNull { api.getType(it) == kind.path }
}
