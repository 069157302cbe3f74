package app.assets.model

import sources.AssetSource

/**
 * One section of a library item (Sections.sections): the asset sources it shows assets of, the groups
 * it is narrowed to (all without), how many assets it shows (limit), and the item that "see all" opens
 * when a source holds more (library). groupIndex is the section's header title (no header without);
 * a section whose groups are loaded (needsGroupLoad) shows one row per group of its first source, and
 * one with a filter (withFilter) takes its header's upload filter from its first source.
 */
data class AssetQuery(
    val groupIndex: Int?,
    val sourceTypes: List<AssetSource>,
    val groups: List<String>? = null,
    val needsGroupLoad: Boolean = false,
    val withFilter: Boolean = false,
    val limit: Int = 10,
    val assetType: AssetType,
    val library: LibraryItem? = null,
) {
    /** The groups under the name that a category's sections give them (library.ContentSection). */
    val filters: List<String>? get() = groups

    /** The limit under the name that a category's sections give it (library.ContentSection). */
    val perPage: Int get() = limit
}
