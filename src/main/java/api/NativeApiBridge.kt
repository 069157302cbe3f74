package api

import app.engine.EngineContext
import app.engine.asset.SceneApi
import app.scene.assets.EngineInstance
import ly.img.engine.internal.api.scene.SceneNativeApi

// The engine instance makes its API bridges under this name: the scene's is the scene API
// (SceneApi), the others the engine's bridge (EngineContext).

fun NativeApiBridge(engine: EngineInstance, nativeApi: SceneNativeApi): SceneApi = SceneApi(engine, nativeApi)

fun NativeApiBridge(engine: EngineInstance, nativeApi: Any?): EngineContext = EngineContext(engine, nativeApi)
