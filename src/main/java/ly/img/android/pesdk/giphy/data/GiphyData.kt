package ly.img.android.pesdk.giphy.data

import com.google.gson.annotations.SerializedName

/** A page of the giphy search or trending answer: its gifs. */
class GiphyData(val data: List<Data>)

/** One gif of an answer: its id and its renditions. */
class Data(val id: String?, val images: Images?)

/** The renditions of a gif that the grid uses: the full gif and its small preview. */
class Images(
    val original: PreviewGif?,
    @SerializedName("preview_gif") val previewGif: PreviewGif?,
)

/** A rendition of a gif: where it is loaded from. */
class PreviewGif(val url: String?)
