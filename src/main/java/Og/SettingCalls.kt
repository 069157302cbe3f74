package Og

import app.engine.EngineContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The editor settings that the camera's scene sets blocking (app.util3.N_2.O), built as (api,
// continuation, api, key, value).

/** Sets a float setting of the editor. */
fun L_2(api: EngineContext, continuation: Continuation<*>?, editorApi: EngineContext, key: String, value: Float): suspend CoroutineScope.() -> Any? =
    { editorApi.setSettingFloat(key, value) }
