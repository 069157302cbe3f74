/*
 * Asks the native block API whether a block is currently playing and suspends until the engine
 * answers with a Boolean. PlayingQuery packages the call as a suspend function of a CoroutineScope
 * holding the arguments, so a runner can invoke it later.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import engine.bridge.CallbackHandlers
import engine.bridge.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun playingQuery(engine: EngineContext, blockRef: BlockRef, blockId: Int): Boolean = suspendCancellableCoroutine { cont ->
    engine.ensureInitialized()
    val impl = NativeCallbackImpl<Boolean, Unit>(cont, resultHandler = CallbackHandlers.standard)
    (engine.nativeApi as BlockNativeApi).isPlaying(blockRef.handle.nativeId(), blockId, impl)
    EngineInstance.postPendingRender(engine.instance)
    // Uses the Boolean awaiter, like the placeholder, scope and selection queries, while the
    // height and color stop queries use awaitResult.
    CallbackAwaiter.awaitBooleanResult(engine, engine.instance.engineId, impl.handle, messageId = 6, cont = cont)
}

/** The playing query as a blocking block (api, continuation, api, block id), as the editor's checks run it (N_2.N). */
class PlayingQuery(
    private val api: EngineBlockApi,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val blockApi: EngineBlockApi,
    private val id: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = playingQuery(api, blockApi, id)
}
