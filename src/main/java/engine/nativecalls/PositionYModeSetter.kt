/*
 * Sets a block's Y position mode through the native block API and suspends until the engine
 * acknowledges; it mirrors the X mode setter except for the native method and messageId 21.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.scene.assets.SizeMode
import engine.bridge.CallbackHandlers
import engine.bridge.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun positionYModeSetter(engine: EngineContext, blockRef: BlockRef, blockId: Int, mode: SizeMode) = suspendCancellableCoroutine<Unit> { cont ->
    engine.ensureInitialized()
    // As with the X setter, SizeMode goes over as its ordinal, so the enum's declaration order
    // decides the number sent.
    val impl = NativeCallbackImpl<Unit, Unit>(cont, resultHandler = CallbackHandlers.standard)
    (engine.nativeApi as BlockNativeApi).setPositionYMode(blockRef.handle.nativeId(), blockId, mode.ordinal, impl)
    EngineInstance.postPendingRender(engine.instance)
    CallbackAwaiter.awaitUnitResult(engine, engine.instance.engineId, impl.handle, messageId = 21, cont = cont)
}
