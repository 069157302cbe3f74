package engine.nativecalls

import app.scene.assets.EngineInstance
import android.net.Uri
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.Typeface
import ly.img.engine.internal.api.BaseApi

/**
 * Suspends until the native font change for this block reports back.
 */
suspend fun setFontCoroutine(
    engine: EngineContext,
    block: BlockRef,
    propertyId: Int,
    fontFileUri: Uri,
    typeface: Typeface,
) {
    suspendCancellableCoroutine<Unit> { continuation ->
        engine.checkAvailable()
        val nativeCallback = BaseApi.NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackDispatcher)
        engine.blockApi.setFont(
            block.instance.getEngineId(),
            propertyId,
            fontFileUri.toString(),
            typeface,
            nativeCallback,
        )
        EngineInstance.postPendingRender(engine.instance)
        // Cancelling frees the callback handle, but only under the engine id read here.
        continuation.invokeOnCancellation(
            ReleaseCallbackOnCancel(engine, engine.instance.getEngineId(), nativeCallback.handle)
        )
    }
}
