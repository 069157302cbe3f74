package app.engine

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * The rotation of [block] in radians, asked of the engine's block API as a coroutine block, made as
 * the compiled form makes it: RotationCoroutine(engineContext, completion, blockApi, block) (the
 * canvas menu's placement runs it blocking).
 */
class RotationCoroutine(
    private val engineContext: EngineContext,
    completion: Continuation<*>?,
    private val blockApi: EngineContext,
    private val block: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        engineContext.prepareCall()
        return suspendCancellableCoroutine<Float> { cont ->
            val engineId = engineContext.instance.getEngineId()
            val impl = BaseApi.NativeCallbackImpl<Float, Unit>(cont, dispatcher = CallbackDispatcher)
            (blockApi.nativeApi as BlockNativeApi).getRotation(engineId, block, impl)
            EngineInstance.postPendingRender(engineContext.instance)
            CallbackAwaiter.awaitValue(engineContext, engineId, impl.handle, 28, cont)
        }
    }
}
