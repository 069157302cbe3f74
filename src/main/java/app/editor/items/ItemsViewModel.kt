package app.editor.items

import app.editor.EditorController

/** The items list's and items bar's model (app.ui5.EditorContent kind 3): the editor's controller, whose pages they show. */
typealias ItemsViewModel = EditorController

/** An items callback: a tapped page's index selects that page in the model (kind 1 the list's, 2 the bar's). */
class ItemsCallback(private val model: ItemsViewModel, private val kind: Int) : (Int) -> Unit {
    override fun invoke(index: Int) {
        model.selectPage(index)
    }
}
