/*
 * Declares a settings object holding a video item list that starts empty. The tool counts as
 * enabled only while hasFeature(ToolFeature.VIDEO_LIBRARY) returns true.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import license.ToolFeature
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import panels.ConfigCreator
import app.settings.SettingsDelegate

open class UiConfigVideoLibrary : ImglySettings {
    val videoList by SettingsDelegate(
        this,
        DataSourceIdItemList(),
        DataSourceIdItemList::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf<String>(),
        null,
        null,
        null,
        null,
        null
    )

    constructor() : this(null)

    constructor(parcel: Parcel?) : super(parcel)

    /**
     * This is a getter, so it is re-evaluated on every read and follows whatever hasFeature
     * returns at that moment.
     */
    final override val isToolEnabled: Boolean get() = hasFeature(ToolFeature.VIDEO_LIBRARY)

    @Throws(CloneNotSupportedException::class)
    final override fun clone(): Any = super.clone()

    /**
     * Fixed to false for every instance, as in UiConfigObviLix.
     */
    final override fun isStateStorable(): Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigVideoLibrary> = ConfigCreator(9)
    }

}
