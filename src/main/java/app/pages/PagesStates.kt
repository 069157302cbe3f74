package app.pages

import app.editor.EditorPagesState
import app.editor.PageItem
import app.scene.assets.EngineInstance

/** Builds the pages view's state (EditorController.loadPageState). */
object PagesStates {
    /**
     * A new pages state of session [sessionId] over [pages], [index] selected; the aspect ratio is
     * the first page's width / height. No dock options are given by any caller: none.
     */
    fun create(sessionId: Int, engine: EngineInstance, pages: List<PageItem>, index: Int): EditorPagesState =
        EditorPagesState(sessionId, pages[index], pages, emptyList<Any?>(), aspectRatio(engine))

    /**
     * [state] with the scene's pages read anew (each flagged [mark]); [selected] becomes the
     * selected page, or else the selected block's page is kept when it is still in the scene, or
     * else the first page.
     */
    fun refresh(state: EditorPagesState, engine: EngineInstance, mark: Boolean, selected: PageItem?): EditorPagesState {
        val pages = engine.sceneApi.getPages().map { PageItem(it, mark) }
        val page = selected ?: pages.firstOrNull { it.block == state.selectedPage.block } ?: pages.first()
        return EditorPagesState(state.sessionId, page, pages, state.dockOptions, aspectRatio(engine))
    }

    private fun aspectRatio(engine: EngineInstance): Float {
        val page = engine.sceneApi.getPages().first()
        val blockApi = engine.blockApi
        return blockApi.getFloatPropertyByName(page, "width") / blockApi.getFloatPropertyByName(page, "height")
    }
}

/** The pages state with [page] selected (EditorEventHandler 17): PagesStates.refresh. */
fun EditorPagesState.setPageSelection(engine: EngineInstance, mark: Boolean, page: PageItem?): EditorPagesState =
    PagesStates.refresh(this, engine, mark, page)
