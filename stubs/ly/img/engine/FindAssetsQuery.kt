// Stands in for the engine SDK's asset query (ly.img.engine, not served): what the engine asks a
// source for, a page of a number of assets matching a search text, of the given groups (any group without).
package ly.img.engine

class FindAssetsQuery(val perPage: Int, val page: Int, val query: String? = null, val groups: List<String>? = null)
