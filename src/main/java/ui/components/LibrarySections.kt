package ui.components

import app.assets.model.AssetQuery
import app.assets.model.AssetType
import app.assets.model.LibraryItem
import app.assets.state.AssetItem
import app.sources.AssetFilter

/**
 * One entry of a library item's loaded content (LoaderState.sections), for the item at itemIndex of its
 * category's stack: a placeholder while the item's sections are built, a section's header, a row waiting
 * for its assets, and the row once loaded, with its assets or empty.
 */
sealed class SectionItem {
    abstract val itemIndex: Int

    /** The entry's key in the library's list: its text, which differs for each entry of a list. */
    val key: Any get() = toString()
}

/** The placeholder while the item's sections are built. */
data class PendingSection(override val itemIndex: Int) : SectionItem()

/** A section's header: its title (groupIndex), upload filter, the number of assets its sources hold and the item that "see all" opens. */
data class FilledSlot(
    override val itemIndex: Int,
    val sectionIndex: Int,
    val groupIndex: Int,
    val filter: AssetFilter?,
    val total: Int?,
    val library: LibraryItem?,
) : SectionItem() {
    /** What a tap on the slot hands on (ActionDispatcher kind 13): its library item. */
    val content: LibraryItem? get() = library
}

/** A row of a section (one per group for a section of groups) whose assets are still to load by its query. */
data class AssetSlot(override val itemIndex: Int, val sectionIndex: Int, val groupPosition: Int, @JvmField val query: AssetQuery) : SectionItem()

/** A loaded row (of the group at groupPosition, as its AssetSlot): its assets, and the item that "see all" opens when its sources hold more. */
data class SectionLoaded(
    override val itemIndex: Int,
    val sectionIndex: Int,
    @JvmField val items: List<AssetItem>,
    val assetType: AssetType,
    val library: LibraryItem?,
    val groupPosition: Int = 0,
) : SectionItem()

/** A row (of the group at groupPosition, as its AssetSlot) whose sources gave no assets (or failed). */
data class SectionEmpty(override val itemIndex: Int, val sectionIndex: Int, val assetType: AssetType, val groupPosition: Int = 0) : SectionItem()
