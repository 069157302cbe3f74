package library

import app.assets.model.AssetQuery
import app.assets.model.LibraryItem
import sources.AssetSource

/**
 * One section of a library category's content (LibraryContent.sections) under the name that the
 * category factory and its query (AssetQueryCoroutine) give it: the library's AssetQuery, the assets
 * of its sources, optionally narrowed to groups ([AssetQuery.filters]), [AssetQuery.perPage] of them
 * at most, of one asset type; its library is what "see all" opens (none when null).
 */
typealias ContentSection = AssetQuery

/** A ContentSection: [filters] its groups, at most [perPage] assets. */
fun ContentSection(
    groupIndex: Int? = null,
    sourceTypes: List<AssetSource>,
    filters: List<String>? = null,
    needsGroupLoad: Boolean = false,
    perPage: Int = Int.MAX_VALUE,
    assetType: AssetType,
    library: LibraryItem? = null,
): ContentSection = AssetQuery(groupIndex, sourceTypes, filters, needsGroupLoad, false, perPage, assetType, library)

/** ContentSection's compiled default-arguments form: bit n of [defaults] set takes parameter n's default. */
fun ContentSection(
    groupIndex: Int?,
    sourceTypes: List<AssetSource>,
    filters: List<String>?,
    needsGroupLoad: Boolean,
    perPage: Int,
    assetType: AssetType,
    library: LibraryItem?,
    defaults: Int,
): ContentSection = ContentSection(
    if (defaults and 1 != 0) null else groupIndex,
    sourceTypes,
    if (defaults and 4 != 0) null else filters,
    if (defaults and 8 != 0) false else needsGroupLoad,
    if (defaults and 16 != 0) Int.MAX_VALUE else perPage,
    assetType,
    if (defaults and 64 != 0) null else library,
)
