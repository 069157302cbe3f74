package ly.img.android.pesdk.ui.utils

import ly.img.android.pesdk.ui.panels.item.NamedItem

/** The configs' name for [DataSourceIdItemList.addItem]: adds the item and indexes its id. */
fun DataSourceIdItemList.y(item: NamedItem) = addItem(item)
