/*
 * Asks the native block API whether a block's placeholder is enabled and suspends until a Boolean
 * answer arrives, awaited through the Boolean variant of CallbackAwaiter. PlaceholderEnabledQuery
 * wraps the same call as a suspend function of a CoroutineScope, so it can be handed to code that
 * runs such blocks.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import engine.bridge.CallbackHandlers
import engine.bridge.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun placeholderEnabledQuery(engine: EngineContext, blockRef: BlockRef, blockId: Int): Boolean = suspendCancellableCoroutine { cont ->
    engine.ensureInitialized()
    val impl = NativeCallbackImpl<Boolean, Unit>(cont, resultHandler = CallbackHandlers.standard)
    (engine.nativeApi as BlockNativeApi).isPlaceholderEnabled(blockRef.handle.nativeId(), blockId, impl)
    EngineInstance.postPendingRender(engine.instance)
    CallbackAwaiter.awaitBooleanResult(engine, engine.instance.engineId, impl.handle, messageId = 5, cont = cont)
}

/** The placeholder query as a block that runBlocking runs (StateUpdater). */
class PlaceholderEnabledQuery(
    private val engine: EngineContext,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val blockRef: BlockRef,
    private val blockId: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    /**
     * Each invoke issues a fresh native query with the stored engine, blockRef and blockId and
     * returns the Boolean boxed as Any?.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = placeholderEnabledQuery(engine, blockRef, blockId)
}
