package app.editor

/** A click at [index]: the grid's add tile (kind 0, the only one made) adds a page there (OnAddPage). */
class IndexClickAction(
    private val index: Int,
    @Suppress("unused") private val kind: Int,
    private val onEvent: (Any?) -> Unit,
) : () -> Unit {
    override fun invoke() = onEvent(OnAddPage(index))
}
