package composition

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.VideoSource

/**
 * A video part to add to the composition: its source, the offset into it and the duration to play
 * (0 or less: the source's whole length).
 */
class SettingsParcelable @JvmOverloads constructor(
    val source: VideoSource,
    val offsetNano: Long = 0L,
    val durationNano: Long = -1L,
) : Parcelable {

    /** A part that plays the whole video at [uri]. */
    constructor(uri: android.net.Uri) : this(VideoSource.create(uri))

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(source, flags)
        dest.writeLong(offsetNano)
        dest.writeLong(durationNano)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsParcelable> = object : Parcelable.Creator<SettingsParcelable> {
            override fun createFromParcel(source: Parcel): SettingsParcelable = SettingsParcelable(
                source.readParcelable(VideoSource::class.java.classLoader)!!,
                source.readLong(),
                source.readLong()
            )

            override fun newArray(size: Int): Array<SettingsParcelable?> = arrayOfNulls(size)
        }
    }
}
