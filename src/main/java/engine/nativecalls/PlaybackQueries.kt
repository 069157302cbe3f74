/*
 * Three Boolean block queries share one suspending path. Each coroutine class passes a fixed kind
 * to booleanQuery, which picks the native getter by that kind, posts a pending render and hands
 * the callback's handle to CallbackAwaiter. The classes ignore both their continuation parameter
 * and the scope that invoke receives.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import engine.bridge.CallbackHandlers
import engine.bridge.EngineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * A block's Boolean query that StateUpdater runs through runBlocking: whether its playback loops
 * (0), and whether its placeholder shows its controls' button (1) or overlay (2).
 */
private suspend fun booleanQuery(engine: EngineContext, blockRef: BlockRef, blockId: Int, kind: Int): Boolean =
    suspendCancellableCoroutine { cont ->
        engine.ensureInitialized()
        val impl = NativeCallbackImpl<Boolean, Unit>(cont, resultHandler = CallbackHandlers.standard)
        val api = engine.nativeApi as BlockNativeApi
        // The native call takes its engine id from the block's own handle, while the awaiter below
        // uses the context instance's id.
        val engineId = blockRef.handle.nativeId()
        // Any kind other than 0 or 1 falls to the overlay query, so 2 and any unknown value behave
        // alike.
        when (kind) {
            0 -> api.isLooping(engineId, blockId, impl)
            1 -> api.isPlaceholderControlsButtonEnabled(engineId, blockId, impl)
            else -> api.isPlaceholderControlsOverlayEnabled(engineId, blockId, impl)
        }
        EngineInstance.postPendingRender(engine.instance)
        // The awaiter gets the same callback handle and cont that the native call was given.
        CallbackAwaiter.awaitBooleanResult(engine, engine.instance.engineId, impl.handle, messageId = 5, cont = cont)
    }

/**
 * Kind 0, the looping query.
 */
class IsLoopingCoroutine(
    private val engine: EngineContext,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val blockRef: BlockRef,
    private val blockId: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = booleanQuery(engine, blockRef, blockId, 0)
}

/**
 * Kind 1, the controls-button query.
 */
class IsPlaceholderControlsButtonEnabledCoroutine(
    private val engine: EngineContext,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val blockRef: BlockRef,
    private val blockId: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = booleanQuery(engine, blockRef, blockId, 1)
}

/**
 * Kind 2, the controls-overlay query.
 */
class IsPlaceholderControlsOverlayEnabledCoroutine(
    private val engine: EngineContext,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val blockRef: BlockRef,
    private val blockId: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = booleanQuery(engine, blockRef, blockId, 2)
}
