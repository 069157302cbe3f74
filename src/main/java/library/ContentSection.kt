package library

import app.assets.model.AssetQuery
import app.assets.model.LibraryItem
import sources.AssetSource

/**
 * One section of a library category's content (LibraryContent.sections): one class with the
 * library's AssetQuery (its loader reads the sections as that), its filters the query's groups and
 * its perPage the query's limit.
 */
typealias ContentSection = AssetQuery

/**
 * A section as the category factory makes it, in the compiled default-arguments form (groups,
 * whether its groups are loaded, how many assets, type, "see all" item): bit n of [defaults] set
 * takes parameter n's default (none without).
 */
fun ContentSection(
    groupIndex: Int?,
    sourceTypes: List<AssetSource>,
    filters: List<String>?,
    needsGroupLoad: Boolean,
    perPage: Int,
    assetType: AssetType,
    library: LibraryItem?,
    defaults: Int = 0,
): ContentSection = AssetQuery(
    groupIndex = if (defaults and 1 != 0) null else groupIndex,
    sourceTypes = sourceTypes,
    groups = if (defaults and 4 != 0) null else filters,
    needsGroupLoad = if (defaults and 8 != 0) false else needsGroupLoad,
    limit = if (defaults and 16 != 0) Int.MAX_VALUE else perPage,
    assetType = assetType,
    library = if (defaults and 64 != 0) null else library,
)
