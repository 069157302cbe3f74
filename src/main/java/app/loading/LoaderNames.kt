package app.loading

import app.editor.settings.EditorSettings
import app.editor.settings.SourceKind
import app.engine.EngineContext
import app.scene.assets.EngineInstance
import engine.nativecalls.EngineBlockApi

// Names that the scene loaders call, bound to the engine bridge's calls.

/** A scene's source as the editor's configuration would name it: its address and what it is. */
class SceneSource(val uri: String, val kind: SourceKind?)

/** The configuration's own source: it names none, so the loaders load the one they are given. */
val EditorSettings.source: SceneSource? get() = null

/** checkAvailable under the name that the scene loaders call before each native call. */
fun EngineContext.beforeNativeCall() = checkAvailable()

/** postPendingRender under the name that the scene loaders call after each native call. */
fun EngineInstance.Companion.afterNativeCall(engine: EngineInstance) = EngineInstance.postPendingRender(engine)

/** The native engine id, as the scene loaders ask for it. */
fun EngineInstance.engineId(): Int = getEngineId()

// The block calls as the image loader makes them, with the ids as the engine's lists give them.
fun EngineBlockApi.setIntPair(blockId: Any?, value: Int) = setIntPair(blockId as Int, value)
fun EngineBlockApi.getDataType(blockId: Any?): Int = getDataType(blockId as Int)
fun EngineBlockApi.deleteBlock(blockId: Any?) = deleteBlock(blockId as Int)
