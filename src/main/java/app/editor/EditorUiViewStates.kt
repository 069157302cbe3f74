package app.editor

/**
 * The state with another pages state (null when the pages view closes), every other field kept:
 * EditorUiViewState's own copy with only the pagesState bit (1 shl 11) left out of the mask.
 */
fun EditorUiViewState.copy(pagesState: EditorPagesState?): EditorUiViewState =
    EditorUiViewState.`copy$default`(
        this, false, false, false, false, null, false, false, null, 0, false, false, pagesState, null,
        0x1FFF and (1 shl 11).inv(),
    )

/**
 * The pages state with other pages and another selected page; the session, dock options and aspect
 * ratio are kept (EditorPagesState's constructor computes currentPage anew).
 */
fun EditorPagesState.copy(pages: List<PageItem>, selectedPage: PageItem): EditorPagesState =
    EditorPagesState(sessionId, selectedPage, pages, dockOptions, pageAspectRatio)
