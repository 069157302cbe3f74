package engine.nativecalls

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.take
import ly.img.engine.VideoThumbnailResult
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * The block's video thumbnails, [size] px square, one a second from [pointOffset] s on, the first
 * [duration] of them (the exporters' clip thumbnail).
 */
fun EngineBlockApi.createSampledSequence(blockId: Int, size: Int, pointOffset: Double, duration: Int): Flow<VideoThumbnailResult> {
    checkAvailable()
    val engineId = engine.getEngineId()
    return callbackFlow<VideoThumbnailResult> {
        val callback = NativeCallbackImpl<VideoThumbnailResult, Unit>(scope = this)
        val request = (nativeApi as BlockNativeApi).generateVideoThumbnailSequence(engineId, blockId, size, pointOffset, 1.0, size, callback)
        awaitClose { BlockNativeApi.cancelVideoThumbnailSequenceGeneration(engineId, request) }
    }.take(duration)
}
