package app.thumbnail

import android.os.Parcel
import android.os.Parcelable

/**
 * What an export gives back: the scene's source, the exported cover file and the first clip's
 * thumbnail file (as URI strings), and the songs of the scene. It is the design editor's result
 * (`editor.model.EditorResult`), which the activity returns as a Parcelable extra.
 */
data class ThumbnailResult(
    val backgroundUri: String,
    val coverUri: String,
    val firstClipUri: String,
    val songs: List<Any?>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backgroundUri)
        dest.writeString(coverUri)
        dest.writeString(firstClipUri)
        dest.writeList(songs)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ThumbnailResult> {
            override fun createFromParcel(source: Parcel): ThumbnailResult {
                val backgroundUri = source.readString()!!
                val coverUri = source.readString()!!
                val firstClipUri = source.readString()!!
                val songs = ArrayList<Any?>()
                @Suppress("DEPRECATION")
                source.readList(songs, ThumbnailResult::class.java.classLoader)
                return ThumbnailResult(backgroundUri, coverUri, firstClipUri, songs)
            }

            override fun newArray(size: Int): Array<ThumbnailResult?> = arrayOfNulls(size)
        }
    }
}
