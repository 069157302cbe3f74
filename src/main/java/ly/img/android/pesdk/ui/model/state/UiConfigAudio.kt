/*
 * Configures the audio tool as parcelable delegated settings, both with the primitive revert
 * strategy. One is a writable quick option list built from grouped items. The other is a list of
 * audio categories that is exposed only through a read-only getter. The tool counts as enabled
 * only when isFeatureSupported(ToolFeature.AUDIO) is true, and isStateStorable returns false for
 * this configuration.
 */
package ly.img.android.pesdk.ui.model.state

import app.settings.DelegateAccess
import kotlin.reflect.KProperty
import android.os.Parcel
import android.os.Parcelable
import license.ToolFeature
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.ItemParcels
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.SubOptionItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList
import app.settings.SettingsDelegate

open class UiConfigAudio(parcel: Parcel?) : ImglySettings(parcel) {
    var quickOptionList by SettingsDelegate(
            this,
            DataSourceArrayList(0).also {
                // addGroups fills the list from three groups: a SubOptionItem with id 1, an
                // OptionItem with id 0 that takes the same second constructor argument, and an
                // empty group.
                ItemParcels.addGroups(
                    it,
                    listOf(
                        listOf(SubOptionItem(1,
                            2131886851,
                            ImageSource.create(2131231008))
                        ),
                        listOf(
                            OptionItem(0,
                                2131886851,
                                ImageSource.create(2131231144)
                            )
                        ),
                        emptyList()
                    )
                )
            },
            DataSourceArrayList::class.java,
            RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )
    /**
     * Kept private and read through audioTrackLists, so callers can read and change the category
     * list but cannot replace the list object.
     */
    private var audioTrackListsValue by SettingsDelegate(
            this,
            DataSourceIdItemList(),
            DataSourceIdItemList::class.java,
            RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )

    /** The audio categories (folders of tracks, custom categories) that the audio gallery lists. */
    val audioTrackLists: DataSourceIdItemList
        get() = audioTrackListsValue

    /** The delegates under the compiled form's names (the audio configuration), in the properties' order. */
    @JvmField
    val G0 = DelegateAccess({ quickOptionList })

    /**
     * Like G0, H0 wraps only a getter, here on the private track-list delegate, so neither one can
     * assign a new list.
     */
    @JvmField
    val H0 = DelegateAccess({ audioTrackListsValue })

    companion object {
        /** The delegated properties, in the compiled form's order. */
        @JvmField
        val I0: Array<KProperty<*>> = arrayOf(UiConfigAudio::quickOptionList, UiConfigAudio::audioTrackListsValue)

        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigAudio> = object : Parcelable.Creator<UiConfigAudio> {
            override fun createFromParcel(source: Parcel): UiConfigAudio = UiConfigAudio(source)

            override fun newArray(size: Int): Array<UiConfigAudio?> = arrayOfNulls(size)
        }
    }

    constructor() : this(null)

    /**
     * Decided entirely by the AUDIO tool feature check; nothing else in this class affects it.
     */
    final override val isToolEnabled: Boolean
        get() = isFeatureSupported(ToolFeature.AUDIO)

    @Throws(CloneNotSupportedException::class)
    final override fun clone(): Any {
        return super.clone()
    }

    final override fun isStateStorable(): Boolean {
        return false
    }
}
