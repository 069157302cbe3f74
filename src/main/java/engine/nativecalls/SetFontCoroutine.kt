/*
 * Applies a font file and typeface to a block property through the native engine and suspends
 * until its callback confirms. A cancelled wait frees the callback if the same engine is still
 * running.
 */
package engine.nativecalls

import android.net.Uri
import app.scene.engine.CallbackDispatcher
import app.scene.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.Typeface
import ly.img.engine.internal.api.BaseApi

suspend fun setFontCoroutine(
    engine: EngineContext,
    block: BlockRef,
    propertyId: Int,
    fontFileUri: Uri,
    typeface: Typeface,
) {
    suspendCancellableCoroutine<Unit> { continuation ->
        engine.checkReady()
        val nativeCallback = BaseApi.NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackDispatcher)
        engine.api.setFont(
            block.instance.engineId,
            propertyId,
            fontFileUri.toString(),
            typeface,
            nativeCallback,
        )
        engine.instance.postPendingRender()
        continuation.invokeOnCancellation(
            ReleaseCallbackOnCancel(engine, engine.instance.engineId, nativeCallback.handle)
        )
    }
}
