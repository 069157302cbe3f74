/*
 * Runs the editor's startup inside runCatching. It waits for the engine, applies settings and runs
 * the caller's onCreate body. It then focuses the page at the current index, unlocks it, starts
 * rendering and finishes page setup. On success zoom is turned on, and any thrown error goes to a
 * CreateErrorHandler launched in the view model scope.
 */
package app.editor

import androidx.lifecycle.viewModelScope
import app.engine.page.finishPageSetup
import app.engine.page.focusPage
import app.engine.page.setPageLocked
import app.engine.scene.hasTimeline
import app.engine.scene.pageAt
import app.timeline.TimelineController
import kotlinx.coroutines.CoroutineScope
import scope.EditorContext2 as EditorScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Runs the editor's onCreate body and sets up the created scene.
class SceneCreateCoroutine(
    val controller: EditorController,
) {
    suspend fun launch(scope: CoroutineScope) {
        val controller = this.controller
        runCatching {
            // The engine must run before configureEngine's editor settings reach it.
            controller.engine.awaitEngineStart()
            controller.configureEngine()
            // This is checked before onCreate runs, so resetEngine is called afterwards only if a
            // scene already existed.
            val hadScene = controller.engine.sceneApi.get() != null
            @Suppress("UNCHECKED_CAST")
            (controller.onCreate as suspend (EditorScope) -> Unit).invoke(controller.editorScope)
            if (hadScene) {
                controller.resetEngine()
            }
            val engine = controller.engine
            controller.selectScope = engine.editorApi.getGlobalScope("editor/select")
            // A scene must exist after onCreate; otherwise requireNotNull throws with this message
            // and the error reaches onFailure.
            val sceneId = requireNotNull(engine.sceneApi.get()) {
                "onCreate body must contain scene creation."
            }
            if (hasTimeline(engine)) {
                controller.timelineController = TimelineController(engine, controller.viewModelScope)
            }
            val playhead = controller.pageIndex
            focusPage(sceneId, pageAt(playhead.value, engine), engine)
            setPageLocked(engine, false)
            controller.setCanvasPage(playhead.value as Int)
            // join blocks until the rendering job ends, so finishPageSetup runs after it.
            controller.startRendering().join()
            finishPageSetup(controller.engine)
        }.onSuccess {
            // Zoom is enabled only when every step above succeeded; until then
            // EditorFlowCollector's non-zero kind drops its signals.
            controller.zoomEnabled.update { true }
        }.onFailure { error ->
            controller.viewModelScope.launch(block = CreateErrorHandler(controller, error, null))
        }
    }
}
