/*
 * Holds the focus tool's option list as one delegated setting on ImglySettings, seeded with five
 * s_2 entries. It exposes that list to Java through a delegate accessor and a property array, and
 * supplies the Parcelable creator.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.s_2
import ly.img.android.pesdk.utils.DataSourceArrayList
import app.settings.DelegateAccess
import app.settings.SettingsDelegate
import kotlin.reflect.KProperty

open class UiConfigFocus(parcel: Parcel?) : ImglySettings(parcel) {
    constructor() : this(null)

    var optionList by SettingsDelegate(
        this,
        DataSourceArrayList(0).apply {
            // Entries are added in the order 0 through 4, so each item's index in the list equals
            // the number it was built with.
            add(s_2(0))
            add(s_2(1))
            add(s_2(2))
            add(s_2(3))
            add(s_2(4))
        },
        DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    /** The option list's delegate under the compiled form's name (Java config classes). */
    @JvmField
    val G0 = DelegateAccess({ optionList }, { optionList = it })

    companion object {
        /** The delegated properties, in the compiled form's order. */
        @JvmField
        val H0: Array<KProperty<*>> = arrayOf(UiConfigFocus::optionList)

        // createFromParcel passes the Parcel to the primary constructor, and newArray returns an
        // array of nulls of the requested size.
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigFocus> = object : Parcelable.Creator<UiConfigFocus> {
            override fun createFromParcel(source: Parcel): UiConfigFocus = UiConfigFocus(source)
            override fun newArray(size: Int): Array<UiConfigFocus?> = arrayOfNulls(size)
        }
    }
}
