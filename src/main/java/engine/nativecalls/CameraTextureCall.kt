package engine.nativecalls

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import kotlin.coroutines.Continuation

/**
 * The camera preview's texture as a pixel-stream fill's content (camera.preview.SurfaceRequestHandler
 * runs it blocking, built as (api, continuation, api, fill, width, height)): the first call gives the
 * fill its texture of that size, each later one hands it the next frame; answers the texture's name.
 */
fun SetPixelBufferCoroutine(
    api: EngineBlockApi, continuation: Continuation<*>?, blockApi: EngineBlockApi, fillId: Int, width: Int, height: Int,
): suspend CoroutineScope.() -> Any? = {
    suspendCancellableCoroutine<Int> { cont ->
        val callback = NativeCallbackImpl<Int, Unit>(cont)
        (blockApi.nativeApi as BlockNativeApi).setCameraTexture(blockApi.engine.engineId, fillId, width, height, callback)
    }
}
