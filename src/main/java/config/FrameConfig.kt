package config

import android.os.Parcel
import android.os.Parcelable
import app.sticker.config.AssetBase

/**
 * A frame asset of the editor, known by its id; [ZERO_FRAME] is the entry "no frame", which draws
 * nothing.
 */
open class FrameConfig : AssetBase {
    override val configType: Class<*> = FrameConfig::class.java

    constructor(id: String) : super(id)

    constructor(parcel: Parcel) : super(parcel)

    /** True for the "no frame" entry. */
    fun isNone(): Boolean = id == ZERO_FRAME_ID

    companion object {
        private const val ZERO_FRAME_ID = "imgly_frame_none"

        @JvmField
        val ZERO_FRAME = FrameConfig(ZERO_FRAME_ID)

        @JvmField
        val CREATOR: Parcelable.Creator<FrameConfig> = object : Parcelable.Creator<FrameConfig> {
            override fun createFromParcel(source: Parcel): FrameConfig = FrameConfig(source)

            override fun newArray(size: Int): Array<FrameConfig?> = arrayOfNulls(size)
        }
    }
}
