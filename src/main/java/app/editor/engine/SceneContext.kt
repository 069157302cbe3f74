package app.editor.engine

import app.engine.EngineContext
import app.scene.assets.EngineInstance
import engine.nativecalls.EngineBlockApi

// Engine names (README, "Engine names"): the editor's engine under the name SceneContext is the
// one EngineInstance; its block, scene and editor APIs are the instance's blockApi, sceneApi and
// editorApi.

typealias SceneContext = EngineInstance

val EngineInstance.block: EngineBlockApi get() = blockApi

val EngineInstance.scene: EngineContext get() = sceneApi

val EngineInstance.editor: EngineContext get() = editorApi
