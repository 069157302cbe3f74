/*
 * Holds the sprite-duration tool's UI configuration, which is the quick option list that
 * SpriteDurationToolPanel reads when it attaches. The list is built once as a default value and
 * handed to SettingsDelegate, together with its class and a primitive revert strategy. The class
 * is a parcelable ImglySettings: CREATOR rebuilds an instance through the same constructor that
 * takes a Parcel, and a null parcel gives the default instance.
 */
package ly.img.android.pesdk_mobile_ui_sprite_duration.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.ItemParcels
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.OptionItem2
import ly.img.android.pesdk.ui.panels.item.ToggleItem3
import ly.img.android.pesdk.utils.DataSourceArrayList
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel
import app.settings.SettingsDelegate

open class UiConfigSpriteDuration @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    /**
     * The first group passed to addGroups is empty. The option ids come from
     * SpriteDurationToolPanel's constants, which its click handler and onMenuChanged match
     * against.
     */
    val quickOptionListTrimView: DataSourceArrayList by SettingsDelegate(
            this,
            DataSourceArrayList(0).apply {
                // Quick options are added in groups: play/pause, then undo and redo.
                ItemParcels.addGroups(this, listOf(
                        emptyList<OptionItem>(),
                        listOf<OptionItem>(OptionItem2(SpriteDurationToolPanel.OPTION_PLAY_PAUSE, R.string.pesdk_sprite_duration_text, ImageSource.create(R.drawable.imgly_icon_play_pause_option))),
                        listOf<OptionItem>(
                                ToggleItem3(SpriteDurationToolPanel.OPTION_UNDO, R.drawable.imgly_icon_undo),
                                ToggleItem3(SpriteDurationToolPanel.OPTION_REDO, R.drawable.imgly_icon_redo))))
            },
            DataSourceArrayList::class.java,
            RevertStrategy.PRIMITIVE,
            true,
            arrayOf<String>(),
            null,
            null,
            null,
            null,
            null
    )

    /**
     * Marked final, so subclasses keep the cloning behaviour of ImglySettings.
     */
    @Throws(CloneNotSupportedException::class)
    final override fun clone(): Any = super.clone()

    /**
     * Reports false and is final, so no subclass can make this configuration storable.
     */
    final override fun isStateStorable() = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigSpriteDuration> = object : Parcelable.Creator<UiConfigSpriteDuration> {
            // Reads the instance back through the Parcel constructor, so parcel reading stays
            // inside ImglySettings.
            override fun createFromParcel(source: Parcel): UiConfigSpriteDuration = UiConfigSpriteDuration(source)

            override fun newArray(size: Int): Array<UiConfigSpriteDuration?> = arrayOfNulls(size)
        }
    }
}
