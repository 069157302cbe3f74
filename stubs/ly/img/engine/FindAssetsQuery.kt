// Stands in for the engine SDK's asset query (ly.img.engine, not served): what the engine asks a
// source for, a page of a number of assets matching a search text, of the given groups (any group without).
package ly.img.engine

class FindAssetsQuery(val perPage: Int, val page: Int, val query: String? = null, val groups: List<String>? = null)

/**
 * The query in its full form as the asset library's search builds it: the page, the text in [locale],
 * sorting, [tags] and [groups] (the section's filters) that the assets must be in, and groups to leave out.
 * The stand-in's sources match the text and the groups.
 */
@Suppress("UNUSED_PARAMETER")
fun FindAssetsQuery(
    perPage: Int, page: Int, query: String?, locale: String?, sortingOrder: Any?, sortKey: String?,
    sortActiveFirst: Boolean, tags: List<String>?, groups: List<String>?, excludeGroups: List<String>?,
) = FindAssetsQuery(perPage, page, query, groups)
