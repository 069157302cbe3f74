/*
 * Holds the composition tool's settings as delegated properties on an ImglySettings object. These
 * settings are whether video clips may be added, the Intent used to pick clips, and two
 * quick-option lists, one for the composition view and one for the trim view. Each property is
 * backed by a SettingsDelegate that is given this object, a starting value and the value's class.
 * The companion supplies the Parcelable creator, which rebuilds the object through the Parcel
 * constructor, and an array of the four delegated properties in declaration order.
 */
package ly.img.android.pesdk.ui.model.state

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.F_2
import ly.img.android.pesdk.ui.panels.item.a0_2
import ly.img.android.pesdk.ui.panels.y_2
import ly.img.android.pesdk.utils.DataSourceArrayList
import app.settings.DelegateAccess
import app.settings.SettingsDelegate
import kotlin.reflect.KProperty

open class UiConfigComposition(parcel: Parcel?) : ImglySettings(parcel) {
    /**
     * Passes null to ImglySettings in place of a parcel, for building a fresh configuration rather
     * than restoring one.
     */
    constructor() : this(null)

    /** Set's if adding Video Clip to composition is enabled. */
    var allowAddVideoClips by SettingsDelegate(
        this, true, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     *  Set's the [Intent] that is used for obtaining media URIs of video clips.
     */
    var addVideoIntent by SettingsDelegate(
        this,
        Intent(Intent.ACTION_PICK).apply {
            setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*")
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("video/*"))
            // EXTRA_ALLOW_MULTIPLE lets the user pick more than one clip, so code reading the
            // picker's result must handle several URIs, not just one.
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        },
        Intent::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     * The quick options are built from three groups handed to y_2.e; the first and last groups are
     * empty, so only the middle group contributes an entry.
     */
    var quickOptionList by SettingsDelegate(
        this,
        DataSourceArrayList(0).apply {
            y_2.e(
                this,
                listOf(
                    emptyList(),
                    listOf(a0_2(0, 2131886851, ImageSource.create(2131231144))),
                    emptyList()
                )
            )
        },
        DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     * Uses the same three-group shape as quickOptionList but also fills the first group, so the
     * F_2 entry comes ahead of the a0_2 entry and the third group stays empty.
     */
    var quickOptionListTrimView by SettingsDelegate(
        this,
        DataSourceArrayList(0).apply {
            y_2.e(
                this,
                listOf(
                    listOf(F_2(3, 2131886851, ImageSource.create(2131231008))),
                    listOf(a0_2(2, 2131886851, ImageSource.create(2131231144))),
                    emptyList()
                )
            )
        },
        DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     * Returns false for this configuration, and being final, no subclass can change that answer.
     */
    final override fun isStateStorable(): Boolean = false

    /** The trim view's option list's delegate under the compiled form's name (Java config classes). */
    @JvmField
    val J0 = DelegateAccess({ quickOptionListTrimView }, { quickOptionListTrimView = it })

    companion object {
        /** The delegated properties, in the compiled form's order. */
        @JvmField
        val K0: Array<KProperty<*>> = arrayOf(
            UiConfigComposition::allowAddVideoClips, UiConfigComposition::addVideoIntent,
            UiConfigComposition::quickOptionList, UiConfigComposition::quickOptionListTrimView,
        )

        // Parcelable needs a static CREATOR field, which @JvmField gives to this companion
        // property; createFromParcel hands the Parcel to the primary constructor, and newArray
        // returns nulls of the requested size.
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigComposition> = object : Parcelable.Creator<UiConfigComposition> {
            override fun createFromParcel(source: Parcel): UiConfigComposition = UiConfigComposition(source)
            override fun newArray(size: Int): Array<UiConfigComposition?> = arrayOfNulls(size)
        }
    }
}
