/*
 * Scales a block along three axes through the native block API and suspends until the native side
 * completes, returning Unit.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import engine.context.CallbackDispatcher
import engine.context.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Scales a design block.
 */
suspend fun scale(engine: EngineContext, block: BlockRef, blockId: Int, scaleX: Float, scaleY: Float, scaleZ: Float): Unit =
    suspendCancellableCoroutine { cont ->
        engine.prepare()
        val callback = BaseApi.NativeCallbackImpl<Unit, Unit>(cont, dispatcher = CallbackDispatcher)
        (engine.nativeApi as BlockNativeApi).scale(block.id.engineId, blockId, scaleX, scaleY, scaleZ, callback)
        val instance = engine.instance
        EngineInstance.postPendingRender(instance)
        // awaitModify is the variant used here and by the z-order calls, unlike the awaitSet used
        // for trim values.
        CallbackAwaiter.awaitModify(engine, instance.engineId, callback.handle, 15, cont)
    }
