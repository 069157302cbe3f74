package app.editor.bridge

import app.engine.EngineContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.editor.EditorNativeApi

/**
 * The editor's state changes as a producer (callbackFlow's block, ActiveFillFlowBuilder): sends
 * Unit on each change of [engine]'s editor state until the flow's collector stops.
 */
internal fun StateChangeCommand(
    engine: EngineContext,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    editorApi: EngineContext,
): suspend ProducerScope<Unit>.() -> Unit = {
    engine.checkAvailable()
    val engineId = editorApi.engine.getEngineId()
    val subscription = EditorNativeApi.onStateChanged(engineId, object : NativeCallback {
        override fun onResult(result: Any?) {
            trySend(Unit)
        }

        override fun onFailure(message: String) = Unit
    })
    awaitClose { EditorNativeApi.releaseSubscription(engineId, subscription) }
}
