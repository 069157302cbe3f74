package ly.img.engine.internal.api.scene

import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Stands in for the engine's native API of scenes: an engine's scene is its scene block in
 * BlockNativeApi's memory; saving gives a plain serialisation of it, loading reads one back in its
 * place.
 */
object SceneNativeApi {
    fun findScene(engineId: Int): Int? = BlockNativeApi.findScene(engineId)

    fun saveToString(engineId: Int, sceneId: Int, allowedSchemes: List<String>): String =
        BlockNativeApi.saveScene(engineId, sceneId)

    fun loadFromString(engineId: Int, scene: String): Int = BlockNativeApi.loadScene(engineId, scene)
}
