/*
 * Adds the loader's items to a PanelReducer in one call: addItems gets the count, a key selector
 * and a type selector over the list, and a composable lambda built from FontItem and the content
 * callbacks.
 */
package ui.components

import app.compose.util.AppHelpers
import app.font.panel.FontItem
import app.loader.LoaderState
import app.loader.items
import app.scene.SceneContext
import app.ui5.PanelReducer
import app.ui5.addItems

class LazyColumnContent(
  private val immediateChildren: LoaderState,
  private val itemContent: Function2<SectionItem, Int, Unit>,
  private val keyFactory: (SectionItem?) -> Unit,
  private val compositeKey: Int,
  private val headerContent: (SectionItem?) -> Unit,
  private val wallpaperRepository: (SectionItem?) -> Unit,
) : (PanelReducer) -> Unit {
  override fun invoke(reducer: PanelReducer) {
    // items is read once, so the count and every wrapper below refer to the same list.
    val items = immediateChildren.items
    reducer.addItems(
      items.size,
      SceneContext(ItemKeyOrTypeSelector.KEY_SELECTOR, items, 8),
      SceneContext(ItemKeyOrTypeSelector.TYPE_SELECTOR, items, 9),
      AppHelpers.composableLambda(
        FontItem(
          items,
          itemContent,
          keyFactory,
          compositeKey,
          headerContent,
          wallpaperRepository,
          immediateChildren,
        ),
        true,
        -632812321,
      ),
    )
  }
}
