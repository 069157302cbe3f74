/*
 * Fetches the text cursor's vertical screen-space position from the native editor as a Float and
 * suspends until the callback delivers it. The steps match the other getter bridges: engine check,
 * result callback bound to the continuation, native call, instance validation, then the handle
 * goes to CallbackAwaiter. The class is also a suspend function of a CoroutineScope, so it can be
 * passed straight to a coroutine builder.
 */
package app.editor.bridge

import app.imaging.CallbackAwaiter
import engine.EngineContext
import engine.NativeCallbacks
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi
import app.scene.assets.EngineInstance

internal class GetTextCursorYCoroutine(
    private val engine: EngineContext,
    private val source: EditorScope,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    /** The form that StateUpdater runs through runBlocking. */
    constructor(engine: EngineContext, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?, source: EditorScope) : this(engine, source)

    /**
     * The scope is ignored, and the Float from run is returned boxed as Any?.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = run()

    suspend fun run(): Float = suspendCancellableCoroutine { continuation ->
        engine.ensureValid()
        // If the continuation is cancelled, handling is left to CallbackAwaiter, which receives
        // the same continuation.
        val completion = NativeCallbackImpl<Float, Unit>(continuation, null, null, NativeCallbacks.forResult)
        (engine.editor as EditorNativeApi).getTextCursorPositionInScreenSpaceY(source.session.engineId, completion)
        val instance = engine.instance
        EngineInstance.validate(instance)
        val handle = completion.handle
        // Hands the pending native callback over to the continuation
        CallbackAwaiter.await(engine, instance.engineId, handle, 13, continuation)
    }
}
