package app.thumbnail

/**
 * What an export gives back: the scene's source, the exported cover file and the first clip's
 * thumbnail file (as URI strings), and the songs of the scene.
 */
data class ThumbnailResult(
    val backgroundUri: String,
    val coverUri: String,
    val firstClipUri: String,
    val songs: List<Any?>,
)
