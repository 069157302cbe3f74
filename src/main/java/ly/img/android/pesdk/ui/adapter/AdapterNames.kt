package ly.img.android.pesdk.ui.adapter

import lists.ItemList

// The camera screen's and the sprite duration panel's names for the item list adapter and its
// rows (they set the data as ItemListAdapter.setItems does).

typealias FilterItemListAdapter = ItemListAdapter

/** The adapter's rows. */
val ItemListAdapter.dataHolder: ItemList
    get() = items

/** The data list of the rows. */
val ItemList.value: List<*>
    get() = list

/** Whether the rows are rebuilt from the data on their next read. */
var ItemList.dataChanged: Boolean
    get() = needsUpdate
    set(value) {
        needsUpdate = value
    }

fun ItemList.setData(data: List<*>) = setList(data)

/** Resets the rows' selection states and redraws the list. */
fun ItemListAdapter.refresh() = resetSelectionStates()
