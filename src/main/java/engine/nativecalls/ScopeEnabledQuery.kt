/*
 * Asks the native block API whether the named scope is enabled on a block and suspends until the
 * engine replies with a Boolean.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import engine.bridge.CallbackHandlers
import engine.bridge.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun scopeEnabledQuery(engine: EngineContext, blockRef: BlockRef, blockId: Int, scopeName: String): Boolean = suspendCancellableCoroutine { cont ->
    engine.ensureInitialized()
    // scopeName is forwarded verbatim alongside the ids; no trimming or case change happens here.
    val impl = NativeCallbackImpl<Boolean, Unit>(cont, resultHandler = CallbackHandlers.standard)
    (engine.nativeApi as BlockNativeApi).isScopeEnabled(blockRef.handle.nativeId(), blockId, scopeName, impl)
    EngineInstance.postPendingRender(engine.instance)
    CallbackAwaiter.awaitBooleanResult(engine, engine.instance.engineId, impl.handle, messageId = 7, cont = cont)
}
