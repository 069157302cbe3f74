package animation

import app.editor.OnReorder
import app.ui.compose5.PageModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * The item list's end of a drag (app.editor.items.ItemContentLambda, kind 7): owner holds the index
 * that the dragged entry had in itemList when the drag started; when the entry now stands elsewhere in
 * items (the list as the drag reordered it), onMove is handed OnReorder(its block, its new index).
 */
class ItemsListLambdaHolder(
    val items: List<*>,
    val itemList: List<*>,
    val onMove: Function1<*, *>,
    val owner: Ref.ObjectRef<Any?>,
    val kind: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val from = owner.element as Int? ?: return
        val page = itemList[from] as PageModel
        val to = items.indexOfFirst { (it as PageModel).id == page.id }
        if (to != from) {
            (onMove as (Any?) -> Any?).invoke(OnReorder(page.id, to))
        }
    }
}
