package app.editor.handler

import app.editor.TogglePagesMode

/**
 * The pages-mode toggle: shows the controller's current page (read by [current]) through
 * [opener], the editor callback that opens a page's screen (EventHandler 22).
 */
class PageHandler(
    val opener: (Any?) -> Any?,
    val current: () -> Any?,
    val state: () -> Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        event as TogglePagesMode
        opener(current())
        return Unit
    }
}
