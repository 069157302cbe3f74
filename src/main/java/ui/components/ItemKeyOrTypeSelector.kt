/*
 * Returns an item's key when kind is 0, otherwise its Java class; the companion holds one instance
 * of each.
 */
package ui.components

class ItemKeyOrTypeSelector(private val kind: Int) : (SectionItem) -> Any? {
  override fun invoke(item: SectionItem): Any? {
    return if (kind == 0) {
      item.key
    } else {
      item::class.java
    }
  }

  companion object {
    val KEY_SELECTOR = ItemKeyOrTypeSelector(0)
    val TYPE_SELECTOR = ItemKeyOrTypeSelector(1)
  }
}
