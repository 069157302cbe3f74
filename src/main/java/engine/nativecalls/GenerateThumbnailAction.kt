/*
 * Asks the native block API for a thumbnail sequence and streams each result into the producer
 * scope through a callback built from the scope and CallbackDispatcher.thumbnailResult. The
 * returned request id goes into the shared requestId reference, which the close handler also
 * receives.
 */
package engine.nativecalls

import app.scene.assets.EngineInstance
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import ly.img.engine.VideoThumbnailResult
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Starts a video thumbnail sequence and keeps the producer open until it is closed.
 */
suspend fun generateThumbnailAction(
    scope: ProducerScope<VideoThumbnailResult>,
    engineContext: EngineContext,
    requestId: Ref.ObjectRef<Int?>,
    blockApi: EngineBlockApi,
    block: Int,
    targetWidth: Int,
    timeOffset: Double,
    frameRate: Double,
    targetHeight: Int,
    closeRef: Ref.ObjectRef<Unit>
) {
    engineContext.checkAvailable()
    val callback = BaseApi.NativeCallbackImpl<VideoThumbnailResult, Unit>(
        scope = scope,
        dispatcher = CallbackDispatcher.thumbnailResult
    )
    val reqId = (engineContext.blockApi as BlockNativeApi).generateVideoThumbnailSequence(
        blockApi.engine.getEngineId(),
        block,
        targetWidth,
        timeOffset,
        frameRate,
        targetHeight,
        callback
    )

    // The id is written before awaitClose, so the close handler, which holds the same reference,
    // sees this request's id.
    requestId.element = reqId
    val instance = engineContext.instance
    EngineInstance.postPendingRender(instance)
    val engineHandle = instance.getEngineId()
    // Suspends until the channel is closed or the scope is cancelled. Only then does the
    // CancelThumbnailCallback handler run.
    scope.awaitClose(CancelThumbnailCallback(engineContext, engineHandle, callback, requestId, blockApi))
}
