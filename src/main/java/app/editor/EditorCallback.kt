package app.editor

/**
 * A getter of the controller's state, chosen by [kind]; 15 is the current page index (the pages
 * panel's handlers read it, EventHandler 23).
 */
class EditorCallback(private val owner: EditorController, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (owner.pageIndex.value as Number).toInt()
}
