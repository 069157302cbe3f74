package app.engine.page

import app.scene.assets.EngineInstance

// The created scene's page setup (SceneCreateCoroutine).

/** The canvas shows [page] of the scene [sceneId]: its other pages are hidden. */
fun focusPage(sceneId: Int, page: Int, engine: EngineInstance) {
    val blockApi = engine.blockApi
    for (other in engine.sceneApi.getPages()) {
        blockApi.setVisibleState(other, other == page)
    }
}

/** Every page's transform is locked, or unlocked. */
fun setPageLocked(engine: EngineInstance, locked: Boolean) {
    val blockApi = engine.blockApi
    for (page in engine.sceneApi.getPages()) {
        blockApi.setStringFlag(page, "transformLocked", locked)
    }
}

/** The scene as set up is the first undo step. */
fun finishPageSetup(engine: EngineInstance) {
    engine.editorApi.addUndoStep()
}
