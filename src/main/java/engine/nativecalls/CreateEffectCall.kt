/*
 * Creates an effect of the given kind on a native block and suspends the caller until an Int
 * result arrives. The steps run in a fixed order: prepare the engine, pass a callback bound to the
 * continuation to the native call, post a pending render, then hand the callback's handle and the
 * continuation to the awaiter.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EffectKind
import app.scene.assets.EngineInstance
import engine.context.CallbackDispatcher
import engine.context.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Create an effect of the given kind and return its id.
 */
suspend fun createEffect(engine: EngineContext, block: BlockRef, effect: EffectKind): Int = suspendCancellableCoroutine { cont ->
    engine.prepare()
    val callback = BaseApi.NativeCallbackImpl<Int, Unit>(cont, dispatcher = CallbackDispatcher)
    (engine.nativeApi as BlockNativeApi).createEffect(block.id.engineId, effect.kindId, callback)
    val instance = engine.instance
    EngineInstance.postPendingRender(instance)
    CallbackAwaiter.awaitCreate(engine, instance.engineId, callback.handle, 16, cont)
}
