package app.lists

import androidx.compose.runtime.State

/** A laid-out list item: its index in the list. */
interface ListItem {
    val index: Int
}

/** A list's layout: the items that show and the count of all items. */
interface ListLayout {
    fun visibleItems(): List<ListItem>

    fun totalCount(): Int
}

/** A list's scroll state: its current layout. */
class ListScrollState(val layout: State<ListLayout>)
