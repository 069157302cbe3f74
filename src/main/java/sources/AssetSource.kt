package sources

/**
 * An asset source of the engine, named by its id ("ly.img.blur", "ly.img.filter.lut", ...): the asset
 * library's sections list the sources whose assets they show, and its queries find assets by the id.
 * Open, as the upload sources add their mime type to it; two sources of one class and id are equal.
 */
open class AssetSource(val id: String) {
    /** The id under the name that the library's loaders read. */
    val sourceId: String get() = id

    override fun equals(other: Any?): Boolean =
        this === other || (other != null && other.javaClass == javaClass && (other as AssetSource).id == id)

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "AssetSource(id=$id)"
}
