/*
 * When invoked, it checks that the engine still runs under the epoch captured at registration,
 * cancels any video thumbnail sequence whose id has been stored, and frees the native callback
 * handle.
 */
package engine.nativecalls

import engine.core.EngineContext
import kotlin.jvm.internal.Ref
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

internal class CancelThumbnailCallback(
    private val engine: EngineContext,
    private val engineEpochAtRegistration: Int,
    private val callback: BaseApi.NativeCallbackImpl<*, *>,
    private val videoThumbnailIdRef: Ref.ObjectRef<Int?>,
    private val block: BlockRef,
) : () -> Unit {
    override fun invoke() {
        if (!engine.instance.isRunning()) return
        if (engineEpochAtRegistration != engine.instance.engineId) return

        // Read at call time, so null means no sequence id was stored and only the release runs.
        val videoThumbnailId = videoThumbnailIdRef.element
        if (videoThumbnailId != null) {
            (engine.nativeApi as BlockNativeApi).cancelVideoThumbnailSequenceGeneration(
                block.owner.engineId,
                videoThumbnailId,
            )
        }

        engine.instance.coreApi.releaseCallback(engineEpochAtRegistration, callback.getHandle())
    }
}
