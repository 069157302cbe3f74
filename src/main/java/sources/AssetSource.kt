package sources

/**
 * An asset source of the engine, named by its id ("ly.img.blur", "ly.img.filter.lut", ...): the asset
 * library's sections list the sources whose assets they show, and its queries find assets by the id.
 */
data class AssetSource(val id: String)
