/*
 * Holds the frame tool's settings as delegated properties on ImglySettings: a frame list and two
 * editable lists, one for the tool's options and one for its quick options, each seeded in its
 * delegate's initializer. The frame list is declared val, so callers can change its contents but
 * cannot replace the list. The companion supplies the Parcelable creator, which restores through
 * the Parcel constructor.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.G_2
import ly.img.android.pesdk.ui.panels.item.a0_2
import ly.img.android.pesdk.ui.panels.item.FocusModeItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList
import app.settings.SettingsDelegate

open class UiConfigFrame(parcel: Parcel?) : ImglySettings(parcel) {
    constructor() : this(null)

    /**
     * Starts as a DataSourceIdItemList built with no arguments; since the property is val, any
     * changes must be made to this list object in place.
     */
    val frameListValue by SettingsDelegate(
        this, DataSourceIdItemList(), DataSourceIdItemList::class.java, RevertStrategy.PRIMITIVE, true,
        arrayOf<String>(), null, null, null, null, null
    )

    var optionList by SettingsDelegate(
        this,
        DataSourceArrayList(0).apply {
            // Entries are added with ids 5, 3 and 4 in that order, so the list's display order
            // does not follow id order.
            add(FocusModeItem(5, 2131886948, ImageSource.create(2131231149)))
            add(FocusModeItem(3, 2131886949, ImageSource.create(2131231029)))
            add(FocusModeItem(4, 2131886947, ImageSource.create(2131231091)))
        },
        DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    var quickOptionsList by SettingsDelegate(
        this,
        DataSourceArrayList(0).apply {
            // Two G_2 entries bracket the single a0_2 entry with id 0, giving a list of three
            // items.
            add(G_2())
            add(a0_2(0, 2131886945, ImageSource.create(2131231183)))
            add(G_2())
        },
        DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigFrame> = object : Parcelable.Creator<UiConfigFrame> {
            // createFromParcel passes the Parcel to the primary constructor; newArray returns
            // nulls of the requested size.
            override fun createFromParcel(source: Parcel): UiConfigFrame = UiConfigFrame(source)
            override fun newArray(size: Int): Array<UiConfigFrame?> = arrayOfNulls(size)
        }
    }
}
