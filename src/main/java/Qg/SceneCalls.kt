package Qg

import app.engine.EngineContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The scene calls that the camera's scene runs blocking (app.util3.N_2.N), built as (api,
// continuation, api).

/** Creates a scene and gives its id. */
fun a_2(api: EngineContext, continuation: Continuation<*>?, sceneApi: EngineContext): suspend CoroutineScope.() -> Any? =
    { sceneApi.create() }
