package ly.img.engine.internal.api.scene

import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Stands in for the engine's native API of scenes: an engine's scene is its scene block in
 * BlockNativeApi's memory; saving gives a plain serialisation of it, loading reads one back in its
 * place.
 */
object SceneNativeApi {
    private const val PAGE = "//ly.img.ubq/page"

    fun findScene(engineId: Int): Int? = BlockNativeApi.findScene(engineId)

    fun saveToString(engineId: Int, sceneId: Int, allowedSchemes: List<String>): String =
        BlockNativeApi.saveScene(engineId, sceneId)

    /** The scene's mode ("Design" or "Video"); fails when there is no scene. */
    fun getMode(engineId: Int): String = BlockNativeApi.getSceneProperty(engineId, "scene/mode") as String? ?: "Design"

    fun getPages(engineId: Int): List<Int> = BlockNativeApi.findAllOfType(engineId, PAGE)

    /** The page in view: with no viewport here, the first page (null when there is none). */
    fun getCurrentPage(engineId: Int): Int? = getPages(engineId).firstOrNull()

    fun getZoomLevel(engineId: Int): Float = BlockNativeApi.getSceneProperty(engineId, "scene/zoomLevel") as Float? ?: 1f

    fun onActiveChanged(engineId: Int, listener: () -> Unit): Int = BlockNativeApi.onActiveSceneChanged(engineId, listener)

    fun releaseActiveChanged(engineId: Int, subscription: Int) = BlockNativeApi.releaseActiveSceneListener(engineId, subscription)

    fun loadFromString(engineId: Int, scene: String): Int = BlockNativeApi.loadScene(engineId, scene)
}
