/*
 * Carries the camera's recorded clips across a Parcel. writeToParcel writes the clip count, then
 * each clip's Uri and its length in whole nanoseconds. CREATOR reads those fields back in that
 * same order and rebuilds TimedItem objects.
 */
package Ve

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.timeline.TimedItem
import kotlin.time.Duration.Companion.nanoseconds

/**
 * The camera's result, handed back under "imgly_camera_result" (app.lazy.ActionFunction case 23):
 * the recorded clips, each its file and its length.
 */
class d_2(val clips: ArrayList<*>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so that createFromParcel knows how many Uri and length pairs
        // follow.
        dest.writeInt(clips.size)
        for (clip in clips) {
            // Every element must be a TimedItem, or this cast throws ClassCastException.
            clip as TimedItem
            dest.writeParcelable(clip.uri, flags)
            // For example, a 1.5 s clip is written as 1500000000 and read back through
            // nanoseconds.
            dest.writeLong(clip.duration.inWholeNanoseconds)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<d_2> {
            override fun createFromParcel(source: Parcel): d_2 {
                val count = source.readInt()
                val clips = ArrayList<TimedItem>(count)
                repeat(count) {
                    @Suppress("DEPRECATION")
                    val uri = source.readParcelable<Uri>(Uri::class.java.classLoader)!!
                    // The Uri is read before the long, matching the write order; reading them the
                    // other way round would misread the stream.
                    clips.add(TimedItem(uri, source.readLong().nanoseconds))
                }
                return d_2(clips)
            }

            override fun newArray(size: Int): Array<d_2?> = arrayOfNulls(size)
        }
    }
}
