/*
 * Suspends until the engine hands back its buffers as name and ByteBuffer pairs, in the same order
 * of callback, native call, render post and cancellation hook as the other bridge functions.
 */
package app.editor.bridge

import app.scene.assets.EngineInstance
import core.CallbackDispatcher
import core.EngineContext
import java.nio.ByteBuffer
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi

suspend fun EditorScope.cloneBuffers(editor: EngineContext) = suspendCancellableCoroutine<List<Pair<String, ByteBuffer>>> { continuation ->
    editor.ensureReady()
    val callback = NativeCallbackImpl<List<Pair<String, ByteBuffer>>, Unit>(continuation, onError = CallbackDispatcher)
    (editor.nativeApi as EditorNativeApi).cloneBuffers(engineHandle.engineId, callback)
    val engine = editor.engineInstance
    EngineInstance.postPendingRender(engine)
    // The engine id read here is checked again when the coroutine is cancelled, so the release is
    // skipped if that engine has since died or been replaced.
    continuation.invokeOnCancellation(ReleaseCallbackHandler2(editor, engine.engineId, callback.handle))
}
