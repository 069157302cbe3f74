package ly.img.engine.internal.api.scene

import android.graphics.BitmapFactory
import android.net.Uri
import appcontext.ApplicationContextHolder
import java.io.File
import java.net.URL
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.answer
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Stands in for the engine's native API of scenes: an engine's scene is its scene block in
 * BlockNativeApi's memory; saving gives a plain serialisation of it, loading reads one back in its
 * place, from a string or a scene file (the app's assets for a file:///android_asset/ address).
 * A scene made from an image is one page of the image's size holding a graphic that the image fills.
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

    // Loading and saving as the scene API asks for them: each answers through its callback.
    fun loadFromString(engineId: Int, scene: String, callback: NativeCallback) = answer(callback) { loadFromString(engineId, scene) }
    fun saveToString(engineId: Int, sceneId: Int, allowedSchemes: List<String>, callback: NativeCallback) =
        answer(callback) { saveToString(engineId, sceneId, allowedSchemes) }

    // The same calls as the camera makes them: each answers through its callback.

    fun createForVideo(engineId: Int, callback: NativeCallback) = answer(callback) {
        val scene = BlockNativeApi.newBlock(engineId, "//ly.img.ubq/scene")
        BlockNativeApi.setSceneProperty(engineId, "scene/mode", "Video")
        scene
    }
    fun getSceneList(engineId: Int, callback: NativeCallback) = answer(callback) { listOfNotNull(findScene(engineId)) }
    fun getPages(engineId: Int, callback: NativeCallback) = answer(callback) { getPages(engineId) }
    fun getCurrentPage(engineId: Int, sceneId: Int, callback: NativeCallback) = answer(callback) { getCurrentPage(engineId) }
    /** The mode as its index (SceneMode: DESIGN 0, VIDEO 1). */
    fun getMode(engineId: Int, sceneId: Int, callback: NativeCallback) = answer(callback) { if (getMode(engineId) == "Video") 1 else 0 }
    fun getZoomLevel(engineId: Int, sceneId: Int, callback: NativeCallback) = answer(callback) { getZoomLevel(engineId) }

    /** Keeps the camera's position within the regions (the clamp's bounds: x, y, z and scale). */
    fun enableCameraPositionClamping(
        engineId: Int, clampRegions: List<Any>, minX: Float, minY: Float, maxX: Float, maxY: Float,
        minZ: Float, maxZ: Float, minScale: Float, maxScale: Float, callback: NativeCallback,
    ) = answer(callback) {
        BlockNativeApi.setSceneProperty(engineId, "scene/camera/positionClamp",
            clampRegions.toList() to listOf(minX, minY, maxX, maxY, minZ, maxZ, minScale, maxScale))
    }
    fun disableCameraPositionClamping(engineId: Int, sceneId: Int, callback: NativeCallback) =
        answer(callback) { BlockNativeApi.setSceneProperty(engineId, "scene/camera/positionClamp", null) }
    fun isCameraPositionClampingEnabled(engineId: Int, sceneBlockId: Int, callback: NativeCallback) =
        answer(callback) { BlockNativeApi.getSceneProperty(engineId, "scene/camera/positionClamp") != null }

    /** Keeps the zoom level between [minZoom] and [maxZoom] for the regions; the current level is clamped now. */
    fun enableCameraZoomClamping(
        engineId: Int, clampRegions: List<Any>, minZoom: Float, maxZoom: Float,
        minX: Float, maxX: Float, minY: Float, maxY: Float, callback: NativeCallback,
    ) = answer(callback) {
        BlockNativeApi.setSceneProperty(engineId, "scene/zoom/paddings", listOf(minX, maxX, minY, maxY))
        BlockNativeApi.setSceneProperty(engineId, "scene/zoom/min", minZoom)
        BlockNativeApi.setSceneProperty(engineId, "scene/zoom/max", maxZoom)
        setZoomLevel(engineId, getZoomLevel(engineId))
    }
    fun disableCameraZoomClamping(engineId: Int, sceneId: Int, callback: NativeCallback) = answer(callback) {
        BlockNativeApi.setSceneProperty(engineId, "scene/zoom/min", null)
        BlockNativeApi.setSceneProperty(engineId, "scene/zoom/max", null)
    }
    fun isCameraZoomClampingEnabled(engineId: Int, sceneBlockId: Int, callback: NativeCallback) =
        answer(callback) { BlockNativeApi.getSceneProperty(engineId, "scene/zoom/min") != null }

    /**
     * Zooms so that the block fills the view within the paddings. With no view here, the view is
     * the scene's own size: the zoom level is the smaller ratio of the room to the block's size.
     */
    fun immediateZoomToBlock(
        engineId: Int, blockId: Int, paddingLeft: Float, paddingTop: Float, paddingRight: Float,
        paddingBottom: Float, forceUpdate: Boolean, callback: NativeCallback,
    ) = answer(callback) {
        val width = BlockNativeApi.getFloat(engineId, blockId, "width")
        val height = BlockNativeApi.getFloat(engineId, blockId, "height")
        val scene = requireNotNull(findScene(engineId)) { "No scene." }
        val roomX = BlockNativeApi.getFloat(engineId, scene, "width") - paddingLeft - paddingRight
        val roomY = BlockNativeApi.getFloat(engineId, scene, "height") - paddingTop - paddingBottom
        require(width > 0 && height > 0) { "Block $blockId has no size." }
        setZoomLevel(engineId, minOf(roomX / width, roomY / height))
        BlockNativeApi.setSceneProperty(engineId, "scene/camera/block", blockId)
    }

    fun onActiveChanged(engineId: Int, callback: NativeCallback): Int =
        BlockNativeApi.onActiveSceneChanged(engineId) { callback.onResult(Unit) }

    // Scenes from a file or around an image, as the scene loaders ask for them.

    /** Loads the scene saved at [uri] (a file, or an address that the machine can read). */
    fun loadFromResource(engineId: Int, uri: String, callback: NativeCallback) = answer(callback) {
        loadFromString(engineId, read(uri).toString(Charsets.UTF_8))
    }

    /** A scene of one page the image's size (dpi and scale aside) that shows the image at [uri]. */
    fun createFromImage(engineId: Int, uri: String, dpi: Float, pixelScale: Float, layout: Any?, callback: NativeCallback) =
        answer(callback) {
            val bytes = read(uri)
            val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, size)
            require(size.outWidth > 0 && size.outHeight > 0) { "Could not load the image at $uri." }
            BlockNativeApi.sceneFromImage(engineId, uri, size.outWidth.toFloat(), size.outHeight.toFloat())
        }

    /** The bytes at [uri]: a file:///android_asset/ address reads the app's assets, as on a device. */
    private fun read(uri: String): ByteArray {
        val parsed = Uri.parse(uri)
        val path = parsed.path.orEmpty()
        return when {
            parsed.scheme == "file" && path.startsWith("/android_asset/") ->
                requireNotNull(ApplicationContextHolder.context) { "No application context." }
                    .assets.open(path.removePrefix("/android_asset/")).use { it.readBytes() }
            parsed.scheme == "file" -> File(path).readBytes()
            else -> URL(uri).readBytes()
        }
    }
}
