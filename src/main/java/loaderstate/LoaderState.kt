package loaderstate

import app.assets.model.LibraryItem
import kotlinx.coroutines.flow.MutableStateFlow
import librarysections.SectionEntry

/** How far a library item's content has loaded. */
enum class LoadPhase { Idle, Loading, LoadingSections, Success }

/**
 * What a library category shows: the title of its top item, the load phase, whether the top item is the
 * category's own (hasMore: no item to pop back to), its loaded sections, its search mode and text, and
 * the category (the one its events name).
 */
data class LoaderState(
    val titleRes: Int = 0,
    @JvmField val phase: LoadPhase = LoadPhase.Idle,
    val hasMore: Boolean = true,
    val sections: List<SectionEntry> = emptyList(),
    val searchMode: Boolean = false,
    val searchText: String = "",
    val category: app.assets.model.LibraryCategory? = null,
) {
    /** The sections under the name that the library's Java lambdas read them by (LoadSlotsLambda, CollectItemsLambda). */
    @JvmField
    val items: List<SectionEntry> = sections
}

/**
 * A library category's navigation: the items drilled into (its content first), its state, and whether
 * the top item is to load again although it has loaded (a drill, pop or new search text).
 */
class LoadQueue(root: LibraryItem, category: app.assets.model.LibraryCategory? = null) {
    val stack: MutableList<LibraryItem> = mutableListOf(root)
    val state = MutableStateFlow(LoaderState(category = category))
    var reloadRequested = false
}
