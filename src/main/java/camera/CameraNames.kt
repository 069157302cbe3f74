package camera

import app.engine.EngineContext
import app.engine.asset.SceneApi

/** The native API that the camera's engine calls cast to the one they call (SceneNativeApi). */
val EngineContext.api: Any? get() = nativeApi

/** The scene that the camera's scene calls name: the active scene (SceneApi.requireSceneId). */
val SceneApi.sceneId: Int get() = SceneApi.requireSceneId(this)
