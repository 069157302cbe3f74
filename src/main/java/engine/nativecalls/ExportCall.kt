/*
 * Waits for the engine instance to initialize, then asks the native block API to export the given
 * block in the given MIME type.
 */
package engine.nativecalls

import app.scene.assets.EngineInstance
import app.scene.assets.MimeType
import ly.img.engine.ExportOptions
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun exportCall(
    nativeBlockApi: BlockNativeApi,
    instance: EngineInstance,
    nativeCallback: NativeCallback,
    awaitInitialized: suspend (instance: EngineInstance) -> Unit,
    blockId: Int,
    mimeType: MimeType,
    options: ExportOptions,
) {
    // The export request is issued only after this injected wait returns.
    awaitInitialized(instance)
    // The outcome is reported through nativeCallback, not through this function's Unit return.
    nativeBlockApi.export(
        instance.engineId,
        blockId,
        mimeType.mimeType,
        options,
        nativeCallback,
    )
}
