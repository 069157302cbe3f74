/*
 * Reads one block's playback time from the native API, typed as Double in the callback, and
 * suspends until the awaiter supplies a value. The class below wraps this query as a suspend
 * lambda over a CoroutineScope, which lets it run as a block passed to a runner.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import engine.context.CallbackDispatcher
import engine.context.EngineContext
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

internal suspend fun getPlaybackTimeCall(
    engine: EngineContext,
    block: BlockRef,
    blockId: Int,
): Any? {
    return suspendCancellableCoroutine { cont ->
        engine.ensureReady()
        // The callback's first type argument is the native result type, and awaitValue is the wait
        // used for value-returning queries such as this one.
        val callback = NativeCallbackImpl<Double, Unit>(cont, dispatcher = CallbackDispatcher)
        (engine.api as BlockNativeApi).getPlaybackTime(block.engineInstance.engineId, blockId, callback)
        val metadata = engine.instance
        EngineInstance.postPendingRender(metadata)
        CallbackAwaiter.awaitValue(engine, metadata.engineId, callback.handle, 25, cont)
    }
}

/** The playback time query as a block that runBlocking runs (StateUpdater). */
class GetPlaybackTimeCall(
    private val engine: EngineContext,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val block: BlockRef,
    private val blockId: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    /**
     * Each invocation starts a fresh native query using the stored engine, block and id.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = getPlaybackTimeCall(engine, block, blockId)
}
