package app.scene

import ui.components.SectionItem

/**
 * A lazy list's key or content type of the item at an index: [selector] applied to that entry of
 * [items] (LazyColumnContent's kinds 8, the key, and 9, the type).
 */
class SceneContext(
    private val selector: (SectionItem) -> Any?,
    private val items: List<SectionItem>,
    private val kind: Int,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = selector(items[index])
}
