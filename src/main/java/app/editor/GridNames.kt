package app.editor

/*
 * The names that the pages grid (GridContentBuilder, GridItemContent) calls the pages view's state by.
 */

/** The grid's state: the pages view's state (its pages, the selected page, the page's aspect ratio). */
typealias MediaGridState = EditorPagesState

/** One cell a page. */
val EditorPagesState.items: List<*> get() = pages

val EditorPagesState.selectedItem: Any? get() = selectedPage

val EditorPagesState.itemAspectRatio: Float get() = pageAspectRatio
