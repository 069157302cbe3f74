/*
 * Configures the brush tool as parcelable delegated settings, all using the primitive revert
 * strategy: a colour list, an optional default colour, hardness and size ranges, and item lists
 * for quick options and options. The default colour and the four range values also get
 * DelegateAccess fields with getter and setter lambdas, and the two item lists get getter-only
 * fields. The colour list has no such field and is reached through D instead. O0 lists all eight
 * delegated properties.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import app.sticker.config.ColorSource
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.ColorItem2 as ColorOptionItem
import ly.img.android.pesdk.ui.panels.item.CustomColorItem
import ly.img.android.pesdk.ui.panels.item.ImageItem
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.RatioSpaceItem
import ly.img.android.pesdk.ui.panels.item.SpaceItem
import ly.img.android.pesdk.ui.panels.item.SubOptionItem
import ly.img.android.pesdk.ui.panels.item.ToggleItem3 as ToggleItem
import ly.img.android.pesdk.utils.DataSourceArrayList
import app.settings.DelegateAccess
import app.settings.SettingsDelegate
import kotlin.reflect.KProperty

open class UiConfigBrush(parcel: Parcel?) : ImglySettings(parcel) {
    /**
     * The eight entries of O0 include colorList and the private quickOptionList, so they reach
     * properties that have no public read-write accessor.
     */
    companion object {
        /** The delegated properties, in the compiled form's order. */
        @JvmField
        val O0: Array<KProperty<*>> = arrayOf(
            UiConfigBrush::colorList, UiConfigBrush::defaultBrushColor, UiConfigBrush::maximumHardness,
            UiConfigBrush::minimumHardness, UiConfigBrush::maximumSize, UiConfigBrush::minimumSize,
            UiConfigBrush::quickOptionList, UiConfigBrush::optionList,
        )

        /**
         * CREATOR rebuilds an instance from a parcel through the parcel constructor, as Parcelable
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigBrush> = object : Parcelable.Creator<UiConfigBrush> {
            override fun createFromParcel(source: Parcel): UiConfigBrush = UiConfigBrush(source)

            override fun newArray(size: Int): Array<UiConfigBrush?> = arrayOfNulls(size)
        }
    }

    /**
     * A CustomColorItem comes first, followed by fifteen ColorItems, each pairing a resource id
     * with a fixed colour value; the list keeps the order in which they are added.
     */
    var colorList by SettingsDelegate(
            this,
            DataSourceArrayList(0).apply {
                add(CustomColorItem())
                add(ColorItem(2131886825, ColorSource(-1)))
                add(ColorItem(2131886814, ColorSource(-8553091)))
                add(ColorItem(2131886810, ColorSource(-16777216)))
                add(ColorItem(2131886816, ColorSource(-10040065)))
                add(ColorItem(2131886811, ColorSource(-10057985)))
                add(ColorItem(2131886822, ColorSource(-7969025)))
                add(ColorItem(2131886819, ColorSource(-4364317)))
                add(ColorItem(2131886820, ColorSource(-39477)))
                add(ColorItem(2131886823, ColorSource(-1617840)))
                add(ColorItem(2131886818, ColorSource(-882603)))
                add(ColorItem(2131886813, ColorSource(-78746)))
                add(ColorItem(2131886826, ColorSource(-2205)))
                add(ColorItem(2131886817, ColorSource(-3408027)))
                add(ColorItem(2131886815, ColorSource(-6492266)))
                add(ColorItem(2131886809, ColorSource(-11206678)))
            },
            DataSourceArrayList::class.java,
            RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )
    /**
     * The boxed Int type allows null, which is the default and means no default colour is set.
     */
    var defaultBrushColor: Int? by SettingsDelegate(
            this, null, Int::class.javaObjectType,
            RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )
    /**
     * By default hardness spans 0.01 to 1.0. Each bound is stored independently, and nothing in
     * this class compares the minimum with the maximum.
     */
    var maximumHardness by SettingsDelegate(
            this, 1.0f, Float::class.javaObjectType,
            RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )
    var minimumHardness by SettingsDelegate(
            this, 0.01f, Float::class.javaObjectType,
            RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )
    /**
     * By default size spans 0.0 to 0.125, and like hardness the two bounds are not checked against
     * each other here.
     */
    var maximumSize by SettingsDelegate(
            this, 0.125f, Float::class.javaObjectType,
            RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )
    var minimumSize by SettingsDelegate(
            this, 0.0f, Float::class.javaObjectType,
            RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )
    /**
     * Private, so outside this class it is reached only through M0 and O0. The list holds
     * SubOptionItem 7, a SpaceItem(48), OptionItem 6 placed between two RatioSpaceItems, and
     * ToggleItems 3 and 2.
     */
    private val quickOptionList by SettingsDelegate(
            this,
            DataSourceArrayList(0).apply {
                add(SubOptionItem(7, 2131886793, ImageSource.create(2131231008)))
                add(SpaceItem(48))
                add(RatioSpaceItem())
                add(OptionItem(6, 2131886791, ImageSource.create(2131231183)))
                add(RatioSpaceItem())
                add(ToggleItem(3, 2131231199))
                add(ToggleItem(2, 2131231145))
            },
            DataSourceArrayList::class.java,
            RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )
    /**
     * The ids 4 (the color item's own), 1 and 5 do not overlap with the quick option ids 7, 6, 3 and 2.
     */
    val optionList by SettingsDelegate(
            this,
            DataSourceArrayList(0).apply {
                // The ImageItems with ids 1 and 5 follow the colour entry, in this order.
                add(ColorOptionItem(0))
                add(ImageItem(1, 2131886795, ImageSource.create(2131231029)))
                add(ImageItem(5, 2131886794, ImageSource.create(2131231082)))
            },
            DataSourceArrayList::class.java,
            RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )

    /** The delegates under the compiled form's names (Java config classes), in the properties' order. */
    @JvmField
    val H0 = DelegateAccess({ defaultBrushColor }, { defaultBrushColor = it })

    /**
     * I0 through L0 each pair a getter with a setter lambda. Since the lambdas assign the property
     * itself, a write through them goes through the settings delegate just as a direct assignment
     * would.
     */
    @JvmField
    val I0 = DelegateAccess({ maximumHardness }, { maximumHardness = it })

    @JvmField
    val J0 = DelegateAccess({ minimumHardness }, { minimumHardness = it })

    @JvmField
    val K0 = DelegateAccess({ maximumSize }, { maximumSize = it })

    @JvmField
    val L0 = DelegateAccess({ minimumSize }, { minimumSize = it })

    /**
     * M0 and N0 carry only a getter, matching the private quickOptionList and the read-only
     * optionList.
     */
    @JvmField
    val M0 = DelegateAccess({ quickOptionList })

    @JvmField
    val N0 = DelegateAccess({ optionList })

    /** The colour list, under the name that the config classes read it by. */
    fun D(): DataSourceArrayList = colorList

    /**
     * Built without a parcel, so every property starts at the default given in its delegate.
     */
    constructor() : this(null)

    @Throws(CloneNotSupportedException::class)
    final override fun clone(): Any {
        return super.clone()
    }
}
