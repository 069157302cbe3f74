/*
 * Wraps five scene getters as suspend blocks taking a CoroutineScope, so a coroutine builder can
 * run them. Each block passes its stored engine context and scene API to one getter and returns
 * that getter's result untouched.
 */
package camera

import app.engine.EngineContext
import app.engine.asset.SceneApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The scene API's blocking getters run the camera's scene calls as coroutine blocks, made as the
// compiled form makes them: new GetSceneListCoroutine(engineContext, completion, sceneApi).

class GetSceneListCoroutine(private val engineContext: EngineContext, completion: Continuation<*>?, private val sceneApi: SceneApi) :
    suspend (CoroutineScope) -> Any? {
    /**
     * The result is typed Any?, so whoever runs the block must cast it to the scene list's type.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = getSceneList(engineContext, sceneApi)
}

class GetCurrentPageCoroutine(private val engineContext: EngineContext, completion: Continuation<*>?, private val sceneApi: SceneApi) :
    suspend (CoroutineScope) -> Any? {
    /**
     * Reads the current page when the block runs, not when it was built.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = getCurrentPage(engineContext, sceneApi)
}

class GetModeCoroutine(private val engineContext: EngineContext, completion: Continuation<*>?, private val sceneApi: SceneApi) :
    suspend (CoroutineScope) -> Any? {
    /**
     * getMode's value comes back as it is, and the block adds no default if it is null.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = getMode(engineContext, sceneApi)
}

class GetPagesCoroutine(private val engineContext: EngineContext, completion: Continuation<*>?, private val sceneApi: SceneApi) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = getPages(engineContext, sceneApi)
}

class GetZoomLevelCoroutine(private val engineContext: EngineContext, completion: Continuation<*>?, private val sceneApi: SceneApi) :
    suspend (CoroutineScope) -> Any? {
    /**
     * Each run calls getZoomLevel anew, so running a block twice queries the zoom level twice.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = getZoomLevel(engineContext, sceneApi)
}
