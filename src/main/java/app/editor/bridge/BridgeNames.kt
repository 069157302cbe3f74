package app.editor.bridge

import app.engine.EngineContext
import app.scene.assets.EngineInstance
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.editor.EditorNativeApi

// The editor bridge's calls take the editor API (EngineContext) under these names, and reach its
// engine and native editor API through them.

typealias EditorScope = EngineContext
typealias ResourceRegistry = EngineContext

/** The native engine id that the editor's native calls take. */
val EngineContext.sceneId: Int get() = engine.getEngineId()
val EngineContext.engineHandle: EngineInstance get() = engine
val EngineContext.session: EngineInstance get() = engine
internal val EngineContext.api: EditorNativeApi get() = editor

fun NativeCallbackImpl<*, *>.getHandle(): Int = handle

/** Suspends until the scope closes, then runs [block] (awaitClose). */
suspend fun ProducerScope<*>.awaitCloseSuspend(block: () -> Unit) = awaitClose(block)
