package app.export

import app.scene.assets.EngineInstance
import app.scene.assets.MimeType
import engine.nativecalls.EngineBlockApi
import java.nio.ByteBuffer
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.ExportOptions
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/** Renders blocks into encoded buffers (the exporters' renderer). */
object BlockKindRegistry {
    /**
     * Renders [blockId] in [mimeType] at its own size; [onPreExport] runs first, on the calling
     * thread. Fails when the engine is not running.
     */
    suspend fun renderBuffer(
        blockApi: EngineBlockApi,
        blockId: Int,
        mimeType: MimeType,
        onPreExport: () -> Unit,
    ): ByteBuffer {
        onPreExport()
        val engine = blockApi.engine
        return suspendCancellableCoroutine { continuation ->
            blockApi.checkAvailable()
            val callback = NativeCallbackImpl<ByteBuffer, ByteBuffer>(continuation, dispatcher = { })
            (blockApi.nativeApi as BlockNativeApi).export(engine.getEngineId(), blockId, mimeType.mimeType, ExportOptions(), callback)
            EngineInstance.postPendingRender(engine)
        }
    }
}
