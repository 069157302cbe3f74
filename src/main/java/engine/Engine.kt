package engine

import app.scene.assets.EngineInstance
import engine.nativecalls.EngineBlockApi
import ly.img.engine.internal.api.block.BlockNativeApi

// Joins: engine.Engine is the engine instance (EditorScreen's start reads its registry as
// app.util2.CoreUtils' twin does: EngineInstance.engineRegistry); the "settings" that
// AssetsUi.getGreeting reads by name are its blocks (the block api's findByName).

typealias Engine = EngineInstance

/** The engines by id (EngineInstance.engineRegistry). */
val EngineInstance.Companion.INSTANCES
    get() = EngineInstance.engineRegistry

/** The engine's blocks, looked up by name ([getAll]). */
val EngineInstance.settings: EngineBlockApi
    get() = blockApi

/** The ids of the blocks named [name] (the block api's findByName, answered at once). */
fun EngineBlockApi.getAll(name: String): List<Int> =
    (nativeApi as BlockNativeApi).findByName(engine.getEngineId(), name)
