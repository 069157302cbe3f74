package camera

import app.engine.EngineContext

/** The native API that the camera's engine calls cast to the one they call (SceneNativeApi). */
val EngineContext.api: Any? get() = nativeApi
