package library

import app.assets.model.LibraryItem
import sources.AssetSource

/**
 * One section of a library category's content (LibraryContent.sections): the assets of its sources,
 * optionally narrowed to groups, [perPage] of them at most, of one asset type; [library] is what
 * "see all" opens (none when null).
 */
data class ContentSection(
    val groupIndex: Int? = null,
    val sourceTypes: List<AssetSource>,
    val filters: List<String>? = null,
    val needsGroupLoad: Boolean = false,
    val perPage: Int = Int.MAX_VALUE,
    val assetType: AssetType,
    val library: LibraryItem? = null,
) {
    /** The compiled default-arguments form: bit n of [defaults] set takes parameter n's default. */
    constructor(
        groupIndex: Int?,
        sourceTypes: List<AssetSource>,
        filters: List<String>?,
        needsGroupLoad: Boolean,
        perPage: Int,
        assetType: AssetType,
        library: LibraryItem?,
        defaults: Int,
    ) : this(
        if (defaults and 1 != 0) null else groupIndex,
        sourceTypes,
        if (defaults and 4 != 0) null else filters,
        if (defaults and 8 != 0) false else needsGroupLoad,
        if (defaults and 16 != 0) Int.MAX_VALUE else perPage,
        assetType,
        if (defaults and 64 != 0) null else library,
    )
}
