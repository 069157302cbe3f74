package app.ui.navigation

import app.scene.assets.EngineInstance

/**
 * The canvas's page navigator (app/ui/compose5/PageFlowCollector): [showPage] shows the scene's page
 * at an index on the canvas, as the editor's own page change does (app.navigation.PageNavigator).
 */
class PageNavigator(private val engine: EngineInstance) {
    fun showPage(index: Int) {
        app.navigation.PageNavigator.showPage(engine, index)
    }
}
