/*
 * Turns a named scope on or off for a block through the native block API and suspends until the
 * engine acknowledges with a Unit result.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import engine.bridge.CallbackHandlers
import engine.bridge.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun scopeEnabledSetter(engine: EngineContext, blockRef: BlockRef, blockId: Int, scopeName: String, enabled: Boolean) = suspendCancellableCoroutine<Unit> { cont ->
    engine.ensureInitialized()
    val impl = NativeCallbackImpl<Unit, Unit>(cont, resultHandler = CallbackHandlers.standard)
    (engine.nativeApi as BlockNativeApi).setScopeEnabled(blockRef.handle.nativeId(), blockId, scopeName, enabled, impl)
    EngineInstance.postPendingRender(engine.instance)
    // The write is awaited with messageId 22, while the matching read in scopeEnabledQuery uses 7.
    CallbackAwaiter.awaitUnitResult(engine, engine.instance.engineId, impl.handle, messageId = 22, cont = cont)
}
