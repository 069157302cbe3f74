package app.navigation

import app.scene.assets.EngineInstance

/** Shows one page of the scene on the canvas (EditorController.setCanvasPage). */
object PageNavigator {
    /** The page at [index] is shown and every other page hidden. */
    fun showPage(engine: EngineInstance, index: Int) {
        val blockApi = engine.blockApi
        engine.sceneApi.getPages().forEachIndexed { i, page -> blockApi.setVisibleState(page, i == index) }
    }
}
