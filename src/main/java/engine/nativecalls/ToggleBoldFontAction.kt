package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.sdk.helpers.SdkUtils
import engine.core.CallbackDispatcher
import engine.core.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Toggles the bold font on a text range of a block and suspends until the engine answers the callback.
 */
suspend fun toggleBoldFontAction(
    engineContext: EngineContext,
    blockApi: EngineBlockApi,
    block: Int,
    start: Int,
    end: Int
) {
    // The continuation is handed to the native callback, so this call suspends until the engine
    // answers.
    suspendCancellableCoroutine<Unit> { continuation ->
        engineContext.ensureValid()

        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(
            callbackContinuation = continuation,
            callbackResultMapper = CallbackDispatcher.unitResult
        )
        // The requested range is resolved against the block's current text
        val (from, to) = SdkUtils.resolveTextRange(blockApi.getString(block, "text/text"), start, end)
        (engineContext.nativeBlockApi as BlockNativeApi).toggleBoldFont(
            blockApi.engine.nativeHandle(),
            block,
            from,
            to,
            callback
        )
        val instance = engineContext.instance
        // The render is posted after the native call, so it follows the bold change.
        EngineInstance.postPendingRender(instance)

        // Ties the continuation to this callback's handle on the current engine instance.
        CallbackAwaiter.awaitResult(engineContext, instance.nativeHandle(), callback.handle, 20, continuation)
    }
}
