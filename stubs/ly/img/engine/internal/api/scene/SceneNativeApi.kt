package ly.img.engine.internal.api.scene

import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Stands in for the engine's native API of scenes: an engine's scene is its scene block in
 * BlockNativeApi's memory; saving gives a plain serialisation of it, loading reads one back in its
 * place.
 */
object SceneNativeApi {
    private const val PAGE = "//ly.img.ubq/page"

    fun findScene(engineId: Int): Int? = BlockNativeApi.findScene(engineId)

    fun create(engineId: Int, callback: NativeCallback) = BlockNativeApi.create(engineId, "//ly.img.ubq/scene", callback)

    fun saveToString(engineId: Int, sceneId: Int, allowedSchemes: List<String>): String =
        BlockNativeApi.saveScene(engineId, sceneId)

    /** The scene's mode ("Design" or "Video"); fails when there is no scene. */
    /** The address that the scene was loaded from, null when it was made here. */
    fun getSourceUri(engineId: Int, sceneId: Int): String? = BlockNativeApi.getSceneProperty(engineId, "scene/sourceUri") as String?

    fun getMode(engineId: Int): String = BlockNativeApi.getSceneProperty(engineId, "scene/mode") as String? ?: "Design"

    fun getPages(engineId: Int): List<Int> = BlockNativeApi.findAllOfType(engineId, PAGE)

    /** The page in view: with no viewport here, the first page (null when there is none). */
    fun getCurrentPage(engineId: Int): Int? = getPages(engineId).firstOrNull()

    fun getZoomLevel(engineId: Int): Float = BlockNativeApi.getSceneProperty(engineId, "scene/zoomLevel") as Float? ?: 1f

    /** Sets the zoom level, kept within the zoom limits when they are set (setZoomLimits). */
    fun setZoomLevel(engineId: Int, zoomLevel: Float) {
        val min = BlockNativeApi.getSceneProperty(engineId, "scene/zoom/min") as Float? ?: zoomLevel
        val max = BlockNativeApi.getSceneProperty(engineId, "scene/zoom/max") as Float? ?: zoomLevel
        BlockNativeApi.setSceneProperty(engineId, "scene/zoomLevel", zoomLevel.coerceIn(min, maxOf(min, max)))
    }

    /** The blocks the camera is kept on and the paddings around them (left, top, right, bottom; then scaled). */
    fun setCameraClamp(engineId: Int, blocks: List<Int>, paddings: FloatArray) {
        BlockNativeApi.setSceneProperty(engineId, "scene/camera/clampBlocks", blocks.toList())
        BlockNativeApi.setSceneProperty(engineId, "scene/camera/clampPaddings", paddings.toList())
    }

    /** The zoom level is kept between [min] and [max] for the blocks with the paddings; the current level is clamped now. */
    fun setZoomLimits(engineId: Int, blocks: List<Int>, min: Float, max: Float, paddings: FloatArray) {
        BlockNativeApi.setSceneProperty(engineId, "scene/zoom/blocks", blocks.toList())
        BlockNativeApi.setSceneProperty(engineId, "scene/zoom/paddings", paddings.toList())
        BlockNativeApi.setSceneProperty(engineId, "scene/zoom/min", min)
        BlockNativeApi.setSceneProperty(engineId, "scene/zoom/max", max)
        setZoomLevel(engineId, getZoomLevel(engineId))
    }

    fun onActiveChanged(engineId: Int, listener: () -> Unit): Int = BlockNativeApi.onActiveSceneChanged(engineId, listener)

    fun releaseActiveChanged(engineId: Int, subscription: Int) = BlockNativeApi.releaseActiveSceneListener(engineId, subscription)

    fun loadFromString(engineId: Int, scene: String): Int = BlockNativeApi.loadScene(engineId, scene)
}
