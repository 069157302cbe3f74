package app.engine.page

import app.engine.EngineContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ly.img.engine.internal.api.block.BlockNativeApi

// EditorController.refreshPage: the camera holds that LayerPositionSync sets on the page
// (getViewportScale: the camera kept on it; zoomViewport: the zoom limits for it) are let go
// when the page is refreshed. Each query tells whether the hold covers the page, each command
// clears that hold.

private fun heldBlocks(scene: EngineContext, key: String): List<*> =
    BlockNativeApi.getSceneProperty(scene.engine.getEngineId(), key) as List<*>? ?: emptyList<Any?>()

/** Whether the camera is kept on [page] (getViewportScale). */
class PrimaryPageQuery(
    private val api: EngineContext,
    completion: Continuation<*>?,
    private val scene: EngineContext,
    private val page: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        scene.checkAvailable()
        return page in heldBlocks(scene, "scene/camera/clampBlocks")
    }
}

/** The camera is no longer kept on any block. */
class PrimaryPageCommand(
    private val api: EngineContext,
    completion: Continuation<*>?,
    private val scene: EngineContext,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scene.checkAvailable()
        val engineId = scene.engine.getEngineId()
        BlockNativeApi.setSceneProperty(engineId, "scene/camera/clampBlocks", null)
        BlockNativeApi.setSceneProperty(engineId, "scene/camera/clampPaddings", null)
    }
}

/** Whether the zoom limits hold for [page] (zoomViewport). */
class SecondaryPageQuery(
    private val api: EngineContext,
    completion: Continuation<*>?,
    private val scene: EngineContext,
    private val page: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        scene.checkAvailable()
        return page in heldBlocks(scene, "scene/zoom/blocks")
    }
}

/** The zoom is no longer limited. */
class SecondaryPageCommand(
    private val api: EngineContext,
    completion: Continuation<*>?,
    private val scene: EngineContext,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scene.checkAvailable()
        val engineId = scene.engine.getEngineId()
        for (key in listOf("scene/zoom/blocks", "scene/zoom/paddings", "scene/zoom/min", "scene/zoom/max")) {
            BlockNativeApi.setSceneProperty(engineId, key, null)
        }
    }
}
