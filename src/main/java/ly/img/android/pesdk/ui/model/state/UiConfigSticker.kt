package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import app.settings.SettingsDelegate
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.ColorItemList

/**
 * The sticker tool's lists: the sticker categories the sticker panel shows (picked images go into
 * the personal category) and the colors the sticker options offer to tint a sticker. Both start
 * empty; the configuration fills them.
 */
open class UiConfigSticker(parcel: Parcel?) : ImglySettings(parcel) {
    constructor() : this(null)

    val categoryList by SettingsDelegate(
        this, DataSourceIdItemList(), DataSourceIdItemList::class.java, RevertStrategy.PRIMITIVE, true,
        arrayOf<String>(), null, null, null, null, null
    )

    val colorList by SettingsDelegate(
        this, ColorItemList(0), ColorItemList::class.java, RevertStrategy.PRIMITIVE, true,
        arrayOf<String>(), null, null, null, null, null
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigSticker> = object : Parcelable.Creator<UiConfigSticker> {
            override fun createFromParcel(source: Parcel): UiConfigSticker = UiConfigSticker(source)
            override fun newArray(size: Int): Array<UiConfigSticker?> = arrayOfNulls(size)
        }
    }
}
