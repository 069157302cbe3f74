package app.editor

/**
 * A tab's click action: hands the tab's position to onSelect. kind is the action's kind as its
 * makers give it (2: a navigation rail item, app.swipe.NavBarItemsContent).
 */
class SelectItemAction(
    private val index: Int,
    private val kind: Int,
    private val onSelect: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelect(index)
    }
}
