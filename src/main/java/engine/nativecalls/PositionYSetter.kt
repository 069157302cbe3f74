/*
 * Writes a block's Y position as a Float through the native block API and suspends until the
 * engine acknowledges the write with a Unit result.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import engine.bridge.CallbackHandlers
import engine.bridge.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun positionYSetter(engine: EngineContext, blockRef: BlockRef, blockId: Int, y: Float) = suspendCancellableCoroutine<Unit> { cont ->
    engine.ensureInitialized()
    // y is forwarded unchanged to the native call; nothing here clamps or validates it.
    val impl = NativeCallbackImpl<Unit, Unit>(cont, resultHandler = CallbackHandlers.standard)
    (engine.nativeApi as BlockNativeApi).setPositionY(blockRef.handle.nativeId(), blockId, y, impl)
    EngineInstance.postPendingRender(engine.instance)
    CallbackAwaiter.awaitUnitResult(engine, engine.instance.engineId, impl.handle, messageId = 20, cont = cont)
}
