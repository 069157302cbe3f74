package Ng

import engine.nativecalls.EngineBlockApi
import engine.nativecalls.GetKindCall
import engine.nativecalls.isVisibleAtTimeCoroutine
import engine.nativecalls.setName
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The block queries that the editor runs blocking (app.util3.N_2.N): each is a suspend block
// over the block API, built as (api, continuation, api, block id).

/** Whether the block supports a blur. */
fun M0_2(api: EngineBlockApi, continuation: Continuation<*>?, blockApi: EngineBlockApi, id: Int): suspend CoroutineScope.() -> Any? =
    { blockApi.supportsBlur(id) }

/** The block's kind (its "kind" text). */
fun X_2(api: EngineBlockApi, continuation: Continuation<*>?, blockApi: EngineBlockApi, id: Int): suspend CoroutineScope.() -> Any? =
    { GetKindCall(api, blockApi, id)() }

/** Whether the block is visible at the current playback time. */
fun a1_2(api: EngineBlockApi, continuation: Continuation<*>?, blockApi: EngineBlockApi, id: Int): suspend CoroutineScope.() -> Any? =
    { blockApi.isVisibleAtTimeCoroutine(id) }

/** Names the block (the camera's "Rect" block, SceneLoader). */
fun M1_2(api: EngineBlockApi, continuation: Continuation<*>?, blockApi: EngineBlockApi, id: Int, name: String): suspend CoroutineScope.() -> Any? =
    { id.setName(api, blockApi, name) }
